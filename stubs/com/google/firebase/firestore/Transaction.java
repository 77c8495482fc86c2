// Stand-in for Cloud Firestore: reads the current documents and gathers writes applied when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * This stub allows a read after a write, while Cloud Firestore rejects such a read within one
     * transaction.
     */
    public DocumentSnapshot get(DocumentReference reference) throws FirebaseFirestoreException {
        return firestore.snapshot(reference);
    }

    public Transaction set(DocumentReference reference, Object data) {
        writes.add(new Write(Write.Kind.SET, reference, BeanMapper.toDocument(data)));
        return this;
    }

    public Transaction update(DocumentReference reference, String field, Object value) {
        writes.add(new Write(Write.Kind.UPDATE, reference, BeanMapper.toDocument(Collections.singletonMap(field, value))));
        return this;
    }
}
