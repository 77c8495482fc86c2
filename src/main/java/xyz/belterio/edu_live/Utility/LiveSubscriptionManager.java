/*
 * Provides static, asynchronous Firestore operations over the live_subscriptions collection, using
 * the same pattern as the shop-list helpers. Each call returns at once and later reports an int
 * state of 0 on success or 1 on failure. Reads map documents to LiveSubscriptionItem with
 * toObject. Writes either assign a generated id and overwrite a whole document, or patch only the
 * state field. addLiveSubscriptionBatch creates many subscriptions in one atomic commit, and
 * checkSameLiveSubscriptionAvaialable narrows lookups by user, course and shop list.
 */
package xyz.belterio.edu_live.Utility;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.LiveSubscriptionItem;

public class LiveSubscriptionManager {

    /**
     * These constants are private, so callers must compare the reported state against the raw
     * values 0 and 1.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    private static final String TAG = "LiveSubscription";

    public interface GetLiveSubscriptionCallback {
        void onCallback(LiveSubscriptionItem item, int state);
    }

    public interface GetUserLiveSubscriptionsCallback {
        void onCallback(List<LiveSubscriptionItem> items, int state);
    }

    public interface AddLiveSubscriptionCallback {
        void onCallback(LiveSubscriptionItem item, int state);
    }

    /**
     * Batch creation reports only the overall state. The generated ids are written into the passed
     * items before the commit, so the caller's list already holds them.
     */
    public interface AddLiveSubscriptionBatchCallback {
        void onCallback(int state);
    }

    public interface UpdateLiveSubscriptionCallback {
        void onCallback(LiveSubscriptionItem item, int state);
    }

    public interface DeleteLiveSubscriptionCallback {
        void onCallback(int state);
    }

    public interface ConfirmLiveSubscriptionCallback {
        void onCallback(int state);
    }

    /**
     * Every document key handled by this class is an id inside this collection.
     */
    private static final String COLLECTION_SUBSCRIPTION = "live_subscriptions";
    /**
     * Created once at class load and shared by every call.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Fetches one subscription by id. A missing id reports a default-constructed item with state 1.
     * A failed read reports a default-constructed item with
     * state 1.
     */
    public static void getLiveSubscription(String subscriptionId, GetLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .document(subscriptionId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        if (documentSnapshot.exists()) {

                            subscriptionCallback.onCallback(documentSnapshot.toObject(LiveSubscriptionItem.class), SUCCESS);
                        } else {
                            subscriptionCallback.onCallback(new LiveSubscriptionItem(), ERROR);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(new LiveSubscriptionItem(), ERROR);
                    }
                });
    }

    /**
     * Returns all subscriptions whose userId equals the given id, with no filtering on state or
     * course.
     */
    public static void getUserLiveSubscriptions(String userId, GetUserLiveSubscriptionsCallback subscriptionsCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .whereEqualTo("userId", userId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        List<LiveSubscriptionItem> subscriptions = new ArrayList<>();

                        // With no matches the loop is skipped and an empty list is reported with
                        // state 0, unlike a failure, which reports state 1.
                        for (DocumentSnapshot item : queryDocumentSnapshots) {
                            subscriptions.add(item.toObject(LiveSubscriptionItem.class));
                        }

                        subscriptionsCallback.onCallback(subscriptions, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionsCallback.onCallback(new ArrayList<LiveSubscriptionItem>(), ERROR);
                    }
                });
    }

    /**
     * Generates a random id locally with document(), stores it on the item, then writes the item
     * under that key, so the stored id field matches the key. The caller's object is mutated and
     * returned on both outcomes.
     */
    public static void addLiveSubscription(LiveSubscriptionItem dummy, AddLiveSubscriptionCallback subscriptionCallback) {

        String id = db.collection(COLLECTION_SUBSCRIPTION).document().getId();

        dummy.setId(id);

        db.collection(COLLECTION_SUBSCRIPTION)
                .document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(dummy, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(dummy, ERROR);
                    }
                });
    }

    /**
     * Creates one new document per item in a single batch. For a list of three items, three ids
     * are generated locally, three sets are queued and one commit writes all three or none. The
     * ids stay on the items even if the commit fails.
     */
    public static void addLiveSubscriptionBatch(List<LiveSubscriptionItem> dummys, AddLiveSubscriptionBatchCallback subscriptionCallback) {

        WriteBatch batch = db.batch();

        for (LiveSubscriptionItem item : dummys) {

            DocumentReference reference = db.collection(COLLECTION_SUBSCRIPTION).document();

            // Must come before batch.set so the written data already includes its own key.
            item.setId(reference.getId());

            batch.set(reference, item);
        }

        batch.commit()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * Replaces the whole document at subscription.getId() with this object, dropping stored fields
     * the object lacks. If no document has that id, set creates one.
     */
    public static void updateLiveSubscription(LiveSubscriptionItem subscription, UpdateLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .document(subscription.getId())
                .set(subscription)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(subscription, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(subscription, ERROR);
                    }
                });
    }

    /**
     * Firestore treats deleting an absent document as success, so state 0 does not prove a
     * document existed.
     */
    public static void deleteLiveSubscription(String subscriptionId, DeleteLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .document(subscriptionId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * Matches on three equal fields at once; a subscription for the same user and course but a
     * different shopListId is not returned. Both outcomes report state 0, so an empty list means
     * no match, while state 1 with an empty list means the query itself failed.
     */
    public static void checkSameLiveSubscriptionAvaialable(String userId, String courseId, String shopListId, GetUserLiveSubscriptionsCallback subscriptionsCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .whereEqualTo("userId", userId)
                .whereEqualTo("courseId", courseId)
                .whereEqualTo("shopListId", shopListId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<LiveSubscriptionItem> subscriptions = new ArrayList<>();
                        if (!queryDocumentSnapshots.isEmpty()) {
                            Log.e(TAG, "onCallback: -----------------  IN CHECKING MEHTOD -- SUCCESS -- FOUND SUBSCRIPTIONS  ----------------------");
                            for (DocumentSnapshot document : queryDocumentSnapshots) {
                                subscriptions.add(document.toObject(LiveSubscriptionItem.class));
                            }
                            subscriptionsCallback.onCallback(subscriptions, SUCCESS);
                        } else {
                            Log.e(TAG, "onCallback: -----------------  IN CHECKING MEHTOD -- SUCCESS -- CLEAR SUBSCRIPTIONS  ----------------------");
                            subscriptionsCallback.onCallback(subscriptions, SUCCESS);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionsCallback.onCallback(new ArrayList<LiveSubscriptionItem>(), ERROR);
                    }
                });
    }

    /**
     * Patches only the state field of one document to Confirmed. update fails, and state 1 is
     * reported, when no document has item.getId(). It handles one item per call, so confirming
     * several needs several calls, each with its own outcome.
     */
    public static void updateLiveSubscriptionToConfirmed(LiveSubscriptionItem item, ConfirmLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION)
                .document(item.getId())
                .update("state", "Confirmed")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        subscriptionCallback.onCallback(ERROR);
                    }
                });
    }
}
