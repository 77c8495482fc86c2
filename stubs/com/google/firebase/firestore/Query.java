// Stand-in for Cloud Firestore: equality filters on one collection; results come in document-id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    private final List<String> fields;
    private final List<Object> values;

    Query(FirebaseFirestore firestore, String collection, List<String> fields, List<Object> values) {
        this.firestore = firestore;
        this.collection = collection;
        this.fields = fields;
        this.values = values;
    }

    /** Matches documents whose field holds an equal value of the same type. */
    public Query whereEqualTo(String field, Object value) {
        List<String> newFields = new ArrayList<>(fields);
        List<Object> newValues = new ArrayList<>(values);
        newFields.add(field);
        newValues.add(BeanMapper.serialize(value));
        return new Query(firestore, collection, Collections.unmodifiableList(newFields), Collections.unmodifiableList(newValues));
    }

    public Task<QuerySnapshot> get() {
        return firestore.post(() -> firestore.query(collection, fields, values));
    }
}
