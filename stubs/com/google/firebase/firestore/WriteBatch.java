// Stand-in for Cloud Firestore: writes gathered and applied together by commit, all or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        writes.add(new Write(Write.Kind.SET, reference, BeanMapper.toDocument(data)));
        return this;
    }

    public WriteBatch update(DocumentReference reference, String field, Object value) {
        writes.add(new Write(Write.Kind.UPDATE, reference, BeanMapper.toDocument(Collections.singletonMap(field, value))));
        return this;
    }

    public WriteBatch delete(DocumentReference reference) {
        writes.add(new Write(Write.Kind.DELETE, reference, null));
        return this;
    }

    /**
     * Cloud Firestore throws on any use of a batch after commit; this stub copies the writes and
     * allows reuse.
     */
    public Task<Void> commit() {
        List<Write> committed = new ArrayList<>(writes);
        return firestore.post(() -> {
            firestore.commit(committed);
            return null;
        });
    }
}
