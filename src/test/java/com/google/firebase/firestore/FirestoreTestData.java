package com.google.firebase.firestore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test hooks for the in-memory Firestore stand-in. */
public final class FirestoreTestData {

    private FirestoreTestData() {
    }

    /** Empties the stand-in, so its next use reads the shipped data file again. */
    public static void reload() {
        System.clearProperty(FirebaseFirestore.DATA_FILE_SETTING);
        FirebaseFirestore.getInstance().reset();
    }

    /** The stand-in's next operation fails, as a read without a connection does; later ones find it empty until reload. */
    public static void failNextUse() throws IOException {
        File unreadable = File.createTempFile("firestore", ".json");
        unreadable.deleteOnExit();
        Files.write(unreadable.toPath(), "{".getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseFirestore.DATA_FILE_SETTING, unreadable.getPath());
        FirebaseFirestore.getInstance().reset();
    }
}
