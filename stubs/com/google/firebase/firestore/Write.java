// Stand-in for Cloud Firestore: one pending write of a batch, a transaction or a single call.
package com.google.firebase.firestore;

import java.util.Map;

final class Write {

    enum Kind { SET, UPDATE, DELETE }

    final Kind kind;
    final DocumentReference reference;
    final Map<String, Object> data;

    Write(Kind kind, DocumentReference reference, Map<String, Object> data) {
        this.kind = kind;
        this.reference = reference;
        this.data = data;
    }
}
