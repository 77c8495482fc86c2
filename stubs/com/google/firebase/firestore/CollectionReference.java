// Stand-in for Cloud Firestore: a top-level collection of the in-memory store.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Objects;

public class CollectionReference extends Query {

    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, Collections.emptyList(), Collections.emptyList());
    }

    /** A reference with a new random 20-character id; nothing is written yet. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return document(id.toString());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection, Objects.requireNonNull(documentPath, "documentPath"));
    }
}
