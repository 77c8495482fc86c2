// Stand-in for Cloud Firestore: a failed operation with its status code.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public enum Code { NOT_FOUND, ABORTED }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
