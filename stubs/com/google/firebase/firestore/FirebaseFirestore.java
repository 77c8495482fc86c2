// Stand-in for Cloud Firestore: one in-memory store of top-level collections, filled at first use from the JSON data file the system property "firestore.data" names (default stubs/firestore-data.json).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class FirebaseFirestore {

    static final String DATA_FILE_SETTING = "firestore.data";
    static final String DEFAULT_DATA_FILE = "stubs/firestore-data.json";
    private static final String TAG = "FirebaseFirestore";
    private static FirebaseFirestore instance;

    /** collection name -> document id -> fields; TreeMap keeps documents in id order. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private boolean loaded;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Objects.requireNonNull(collectionPath, "collectionPath"));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function against the current documents; its writes apply together only if it returns. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // Firestore runs the function on a background thread and may run it several times when
        // documents are contended, but this stub runs it once, on the main looper.
        return post(() -> {
            Transaction transaction = new Transaction(this);
            TResult result = updateFunction.apply(transaction);
            commit(transaction.writes);
            return result;
        });
    }

    /** Drops every document and listener; the data file is read again at next use. */
    synchronized void reset() {
        collections.clear();
        listeners.clear();
        loaded = false;
    }

    /** Does the work on the main looper, in call order, and completes the task there. */
    <TResult> Task<TResult> post(Callable<TResult> work) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    synchronized DocumentSnapshot snapshot(DocumentReference reference) {
        Map<String, Object> fields = documents(reference.collection).get(reference.getId());
        return new DocumentSnapshot(reference.getId(), fields == null ? null : BeanMapper.copy(fields));
    }

    synchronized QuerySnapshot query(String collection, List<String> fields, List<Object> values) {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(collection).entrySet()) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Map<String, Object> data = document.getValue();
                // Values are compared with equals, so a stored Long 1 and a Double 1.0 do not
                // match, while Firestore treats numerically equal integers and doubles as equal in
                // queries.
                match = data.containsKey(fields.get(i)) && Objects.equals(data.get(fields.get(i)), values.get(i));
            }
            if (match) {
                matches.add(new QueryDocumentSnapshot(document.getKey(), BeanMapper.copy(document.getValue())));
            }
        }
        return new QuerySnapshot(matches);
    }

    /** Applies the writes in order, all or none: an update of a missing document fails the whole commit. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> after = new HashMap<>();
        for (Write write : writes) {
            String path = write.reference.collection + "/" + write.reference.getId();
            Map<String, Object> current = after.containsKey(path) ? after.get(path)
                    : documents(write.reference.collection).get(write.reference.getId());
            if (write.kind == Write.Kind.UPDATE) {
                if (current == null) {
                    throw new FirebaseFirestoreException("No document to update: " + path,
                            FirebaseFirestoreException.Code.NOT_FOUND);
                }
                Map<String, Object> merged = new HashMap<>(current);
                // Keys are put in as given, so update("a.b", x) adds a top-level field literally
                // named a.b, while Firestore reads dots in update field names as paths into nested
                // maps.
                merged.putAll(write.data);
                after.put(path, merged);
            } else {
                after.put(path, write.kind == Write.Kind.SET ? write.data : null);
            }
        }
        for (Write write : writes) {
            DocumentReference reference = write.reference;
            Map<String, Object> fields = after.get(reference.collection + "/" + reference.getId());
            if (fields == null) {
                documents(reference.collection).remove(reference.getId());
            } else {
                documents(reference.collection).put(reference.getId(), fields);
            }
        }
        Map<String, DocumentReference> changed = new LinkedHashMap<>();
        for (Write write : writes) {
            changed.put(write.reference.collection + "/" + write.reference.getId(), write.reference);
        }
        for (DocumentReference reference : changed.values()) {
            notifyListeners(reference);
        }
    }

    synchronized ListenerRegistration addListener(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        String path = reference.collection + "/" + reference.getId();
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        DocumentSnapshot current = snapshot(reference);
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(current, null));
        List<EventListener<DocumentSnapshot>> registered = list;
        return () -> {
            synchronized (this) {
                registered.remove(listener);
            }
        };
    }

    private void notifyListeners(DocumentReference reference) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(reference.collection + "/" + reference.getId());
        if (list == null) {
            return;
        }
        for (EventListener<DocumentSnapshot> listener : new ArrayList<>(list)) {
            DocumentSnapshot current = snapshot(reference);
            new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(current, null));
        }
    }

    private TreeMap<String, Map<String, Object>> documents(String collection) {
        if (!loaded) {
            loaded = true;
            load(System.getProperty(DATA_FILE_SETTING, DEFAULT_DATA_FILE));
        }
        TreeMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    /** The file holds { collection: { documentId: { field: value } } }. */
    private void load(String dataFile) {
        File file = new File(dataFile);
        if (!file.isFile()) {
            Log.w(TAG, "No data file at " + file.getAbsolutePath() + "; starting empty");
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String collection = names.next();
                JSONObject documents = root.getJSONObject(collection);
                TreeMap<String, Map<String, Object>> target = new TreeMap<>();
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    @SuppressWarnings("unchecked")
                    Map<String, Object> fields = (Map<String, Object>) fromJson(documents.getJSONObject(id));
                    target.put(id, fields);
                }
                collections.put(collection, target);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read Firestore data file " + file.getAbsolutePath(), e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return BeanMapper.serialize(value);
    }
}
