/*
 * Manages creator records kept in the Firestore "teachers" collection, mapping them to the Creator
 * model through static methods that share one Firestore instance. Each call starts an asynchronous
 * Firestore task and answers later through its callback with the data and an int status, 0 on
 * success and 1 when the task fails. Failures still deliver a non-null value, a fresh Creator or
 * an empty list. New creators get a client-generated ID stored through setCreatorId, and updates
 * later find the document through getCreatorId.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.Models.Creator;

public class CreatorManager {

    /**
     * Creator documents live in this collection; every get, add, update and delete builds its
     * reference from it.
     */
    private static final String COLLECTION_CREATOR = "teachers";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Created when the class loads, so the default Firebase app must be initialized before any
     * method here is first touched.
     */
    private static FirebaseFirestore db =FirebaseFirestore.getInstance();

    public interface GetCreatorCallback {
        void onCallback(Creator creator, int status);
    }

    public interface GetAllCreatorCallback {
        void onCallback(List<Creator> creators, int status);
    }

    public interface AddCreatorCallback {
        void onCallback(Creator creator, int status);
    }

    public interface UpdateCreatorCallback {
        void onCallback(Creator creator, int status);
    }

    public interface DeleteCreatorCallback {
        void onCallback(int status);
    }

    /**
     * Reads one document by ID; on success the snapshot is mapped onto Creator and passed on with
     * status 0.
     */
    public static void getCreator(String creatorId, final GetCreatorCallback getCreatorsCallback){

        db.collection(COLLECTION_CREATOR).document(creatorId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            getCreatorsCallback.onCallback(
                                    documentSnapshot.toObject(Creator.class),
                                    SUCCESS
                            );
                        } else {
                            getCreatorsCallback.onCallback(
                                    new Creator(),
                                    ERROR
                            );
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed read yields an empty Creator together with status 1, so callers
                        // should check the status before using its fields.
                        getCreatorsCallback.onCallback(
                                new Creator(),
                                ERROR
                        );

                    }
                });

    }

    /**
     * Reads the whole collection with no filter, so the work grows with the number of stored
     * creators; the list keeps Firestore's default order by document ID.
     */
    public static void getAllCreators(final GetAllCreatorCallback getAllCreatorCallback){

        db.collection(COLLECTION_CREATOR)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {

                        List<Creator> creators = new ArrayList<>();

                        for (DocumentSnapshot creator : querySnapshot) {
                            creators.add(
                                    creator.toObject(Creator.class)
                            );
                        }

                        getAllCreatorCallback.onCallback(
                                creators,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        getAllCreatorCallback.onCallback(
                                new ArrayList<Creator>(),
                                ERROR
                        );

                    }
                });

    }

    /**
     * The given Creator is updated in place with its new ID before the write and is returned to
     * the callback whatever the outcome.
     */
    public static void addCreator(final Creator dummy, final AddCreatorCallback addCreatorCallback) {

        // document() without a path creates a reference with a random ID locally; nothing is
        // written until set runs below.
        String id = db.collection(COLLECTION_CREATOR).document().getId();

        dummy.setCreatorId(id);

        db.collection(COLLECTION_CREATOR).document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        addCreatorCallback.onCallback(
                                dummy,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        addCreatorCallback.onCallback(
                                dummy,
                                ERROR
                        );

                    }
                });

    }

    /**
     * Overwrites the document named by getCreatorId with this object; set without merge drops
     * stored fields the object does not carry.
     */
    public static void updateCreator(final Creator creator, final UpdateCreatorCallback updateCreatorCallback){

        String id = creator.getCreatorId();

        db.collection(COLLECTION_CREATOR).document(id)
                .set(creator)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        updateCreatorCallback.onCallback(
                                creator,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        updateCreatorCallback.onCallback(
                                creator,
                                ERROR
                        );

                    }
                });

    }

    /**
     * Status 0 means the delete request finished, which Firestore also reports when the ID had no
     * document.
     */
    public static void deleteCreator(String creatorId, final DeleteCreatorCallback deleteCreatorCallback) {

        db.collection(COLLECTION_CREATOR).document(creatorId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        deleteCreatorCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        deleteCreatorCallback.onCallback(ERROR);

                    }
                });

    }

}
