// Stand-in for Cloud Firestore: stops a snapshot listener from hearing of later changes.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
