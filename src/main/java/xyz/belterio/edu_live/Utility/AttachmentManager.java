/*
 * Reads and writes attachment records in the Firestore "attachments" collection through static
 * methods that share one Firestore instance. Each method starts an asynchronous task and returns
 * at once; the result arrives later through a one-method callback interface, either as mapped
 * uAttachment objects or as an int status. Read failures become empty values rather than
 * exceptions, and writes report 0 or 1. Creation puts a fresh document ID into the object before
 * saving it, so later updates and deletes address the same document by that ID.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xyz.belterio.edu_live.NewModels.uAttachment;

public class AttachmentManager {

    private static final String COLLECTION_ATTACHMENTS = "attachments";

    /**
     * Status codes handed to the add, update and delete callbacks; they are private, so callers
     * outside this class must compare against the literal values 0 and 1.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Shared by every method and set when the class loads, so the default Firebase app must
     * already be initialized by then or getInstance throws.
     */
    private static FirebaseFirestore db =FirebaseFirestore.getInstance();

    public interface GetAttachmentCallback {
        void onCallback(uAttachment attachment);
    }

    public interface GetAllAttachmentsCallback {
        void onCallback(List<uAttachment> attachments);
    }

    public interface AddAttachmentCallback {
        void onCallback(int status);
    }

    public interface UpdateAttachmentCallback {
        void onCallback(int status);
    }

    public interface DeleteAttachmentCallback {
        void onCallback(int status);
    }

    /**
     * Fetches one attachment by document ID; the success and failure listeners run on the main
     * thread because no executor is passed.
     */
    public static void getAttachment(String attachmentId, final GetAttachmentCallback attachmentCallback){
        db.collection(COLLECTION_ATTACHMENTS).document(attachmentId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            attachmentCallback.onCallback(
                                    documentSnapshot.toObject(uAttachment.class)
                            );
                        } else {
                            attachmentCallback.onCallback(new uAttachment());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed read hands back a newly constructed uAttachment instead of
                        // null, so a caller can spot the failure only by its empty fields.
                        attachmentCallback.onCallback(
                                new uAttachment()
                        );

                    }
                });
    }

    /**
     * Loads every attachment whose subcourseId field equals the given value and hands them back in
     * ascending attachment index order.
     */
    public static void getAllAttachments(String subcourseId, final GetAllAttachmentsCallback attachmentsCallback){
        db.collection(COLLECTION_ATTACHMENTS).whereEqualTo("subcourseId", subcourseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {

                        List<uAttachment> attachments = new ArrayList<>();

                        for (DocumentSnapshot attachment: querySnapshot){
                            attachments.add(
                                    attachment.toObject(uAttachment.class)
                            );
                        }

                        //Sorting attachments by index
                        Collections.sort(attachments, new Comparator<uAttachment>() {
                            @Override
                            public int compare(uAttachment t1, uAttachment t2) {
                                // The difference gives ascending order: indices 3 and 1 yield 2, a
                                // positive result, so the attachment with index 3 is placed after
                                // the one with index 1.
                                return t1.getAttachmentIndex()-t2.getAttachmentIndex();
                            }
                        });

                        attachmentsCallback.onCallback(attachments);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // On failure the callback still receives a list, an empty one, which looks
                        // the same as a subcourse that has no attachments.
                        attachmentsCallback.onCallback(
                                new ArrayList<uAttachment>()
                        );

                    }
                });
    }

    /**
     * document() with no path makes a random ID on the client without a network call; it is
     * written into the attachment first so the stored document carries its own ID.
     */
    public static void addAttachment(uAttachment attachment, final AddAttachmentCallback attachmentCallback){
        String id = db.collection(COLLECTION_ATTACHMENTS).document().getId();
        attachment.setId(id);
        db.collection(COLLECTION_ATTACHMENTS).document(id)
                .set(attachment)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        attachmentCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        attachmentCallback.onCallback(ERROR);

                    }
                });
    }

    /**
     * set without merge options replaces the whole stored document with this object, so stored
     * fields the object lacks are dropped; the object's ID picks the document.
     */
    public static void updateAttachment(uAttachment attachment, final UpdateAttachmentCallback attachmentCallback){
        String id = attachment.getId();
        db.collection(COLLECTION_ATTACHMENTS).document(id)
                .set(attachment)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        attachmentCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        attachmentCallback.onCallback(ERROR);

                    }
                });
    }

    /**
     * Reports 0 even when no document had that ID, since a Firestore delete of a missing document
     * does not fail.
     */
    public static void deleteAttachment(String attachmentId, final DeleteAttachmentCallback attachmentCallback) {
        db.collection(COLLECTION_ATTACHMENTS).document(attachmentId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        attachmentCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        attachmentCallback.onCallback(ERROR);

                    }
                });
    }

}
