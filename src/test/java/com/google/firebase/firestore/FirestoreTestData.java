package com.google.firebase.firestore;

/** Test hook: empties the in-memory Firestore stand-in, so its next use reads the data file again. */
public final class FirestoreTestData {

    private FirestoreTestData() {
    }

    public static void reload() {
        FirebaseFirestore.getInstance().reset();
    }
}
