// Stand-in for Cloud Firestore: a document of a top-level collection in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.post(() -> firestore.snapshot(this));
    }

    /** Replaces the whole document, creating it if absent. */
    public Task<Void> set(Object data) {
        return write(new Write(Write.Kind.SET, this, BeanMapper.toDocument(data)));
    }

    /** Changes the given fields; fails with NOT_FOUND if the document does not exist. */
    public Task<Void> update(String field, Object value) {
        return write(new Write(Write.Kind.UPDATE, this, BeanMapper.toDocument(Collections.singletonMap(field, value))));
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(new Write(Write.Kind.UPDATE, this, BeanMapper.toDocument(data)));
    }

    /** Succeeds also when the document does not exist. */
    public Task<Void> delete() {
        return write(new Write(Write.Kind.DELETE, this, null));
    }

    /** The listener hears the current state at once, then every change, on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(this, listener);
    }

    private Task<Void> write(Write write) {
        List<Write> writes = Collections.singletonList(write);
        return firestore.post(() -> {
            firestore.commit(writes);
            return null;
        });
    }
}
