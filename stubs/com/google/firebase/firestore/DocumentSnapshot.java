// Stand-in for Cloud Firestore: the fields of one document at one moment, or none if it did not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null for a missing document. */
    public Map<String, Object> getData() {
        return data == null ? null : BeanMapper.copy(data);
    }

    public Object get(String field) {
        return data == null ? null : BeanMapper.copy(data.get(field));
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    /** A new bean filled from the fields by the getter/setter naming rule, or null for a missing document. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : BeanMapper.toObject(data, valueType);
    }
}
