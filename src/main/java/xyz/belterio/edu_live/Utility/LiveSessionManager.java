/*
 * Looks up and creates live session records in the Firestore "live_sessions" collection, mapping
 * them to LiveSessionItem. The lookup filters by both course and creator and hands back at most
 * one item, while the add method gives the item a client-generated ID before writing it. Results
 * arrive asynchronously through callbacks with an int status, 0 for success and 1 for a failed
 * task.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import xyz.belterio.edu_live.NewModels.LiveSessionItem;

public class LiveSessionManager {

    private static final String COLLECTION_LIVE_SESSIONS = "live_sessions";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    private static FirebaseFirestore db =FirebaseFirestore.getInstance();

    public interface GetLiveSessionCallback {
        void onCallback(LiveSessionItem liveSession, int status);
    }

    public interface AddLiveSessionCallback {
        void onCallback(int status);
    }

    /**
     * Both filters must match. An empty result still reports status 0 with an empty item, so
     * callers tell "no session" from "found" by the item's contents, not by the status.
     */
    public static void getLiveSessionForCourse(String courseId, String creatorId, final GetLiveSessionCallback getLiveSessionCallback){

        db.collection(COLLECTION_LIVE_SESSIONS)
                .whereEqualTo("courseId",courseId)
                .whereEqualTo("creatorId",creatorId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {
                        if (!querySnapshot.isEmpty()) {
                            // If several sessions match, only the first is used; with no orderBy
                            // Firestore returns matches ordered by document ID, and IDs here are
                            // random, so which one comes first is not tied to creation time.
                            DocumentSnapshot firstDocument = querySnapshot.getDocuments().get(0);
                            getLiveSessionCallback.onCallback(
                                    firstDocument.toObject(LiveSessionItem.class),
                                    SUCCESS
                            );
                        }else {
                            getLiveSessionCallback.onCallback(
                                    new LiveSessionItem(), //returning empty item
                                    SUCCESS
                            );
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        getLiveSessionCallback.onCallback(
                                new LiveSessionItem(),
                                ERROR
                        );

                    }
                });

    }

    /**
     * The item is modified in place with its new ID before saving; the callback gets only a
     * status, so the caller reads the ID from its own object.
     */
    public static void addLiveSessionItem(final LiveSessionItem liveSessionItem, final AddLiveSessionCallback addLiveSessionCallback){

        String id = db.collection(COLLECTION_LIVE_SESSIONS).document().getId();
        liveSessionItem.setId(id);

        db.collection(COLLECTION_LIVE_SESSIONS).document(id)
                .set(liveSessionItem)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        addLiveSessionCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        addLiveSessionCallback.onCallback(ERROR);

                    }
                });

    }

}
