// Stand-in for Cloud Firestore: receives snapshot events of a listened document.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
