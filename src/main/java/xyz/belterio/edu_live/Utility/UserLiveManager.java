/*
 * Manages a user's live-session subscription records in the "user_live_subscriptions" collection,
 * stored as UserLiveSubscription. The read, add, batch-add, update and delete methods each start
 * one Firestore task and answer through a callback with SUCCESS (0) or ERROR (1).
 * deactivateLiveSubscription chains three deletions: first the user record here, then a record
 * through LiveSubscriptionManager, then a shoplist item through LiveShoplistManager. Each step
 * starts only after the one before it succeeds. New records get IDs generated on the client, saved
 * into their id field, which the update and delete methods use as the document key.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.UserLiveSubscription;

public class UserLiveManager {

    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static final String TAG = "UserLiveManager";
    private static final String COLLECTION_USER_SUBSCRIPTION = "user_live_subscriptions";
    private static final String COLLECTION_LIVE_SUBSCRIPTION = "live_subscriptions";
    private static final String COLLECTION_LIVE_SHOPLIST = "live_shoplists";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Reads one record by ID. A missing document and a failed read both give ERROR with an empty
     * new object, never null.
     */
    public static void getLiveSubscription(String subscriptionId, final GetLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(subscriptionId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    UserLiveSubscription subscriptionItem = documentSnapshot.toObject(UserLiveSubscription.class);
                    subscriptionCallback.onCallback(subscriptionItem, SUCCESS);
                } else {
                    subscriptionCallback.onCallback(new UserLiveSubscription(), ERROR);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(new UserLiveSubscription(), ERROR);
            }
        });
    }

    /**
     * Filters on both userId and courseId, so only one user's records for one course come back. An
     * empty list with SUCCESS means none exist, while a failed query also delivers an empty list,
     * but with ERROR.
     */
    public static void getUserSubscriptions(final String userId, String courseId, final GetLiveSubscriptionsCallback subscriptionsCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).whereEqualTo("userId", userId).whereEqualTo("courseId", courseId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<UserLiveSubscription> subscriptionItems = new ArrayList<>();
                for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                    final UserLiveSubscription subscriptionItem = snapshot.toObject(UserLiveSubscription.class);
                    subscriptionItems.add(subscriptionItem);
                }
                subscriptionsCallback.onCallback(subscriptionItems, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionsCallback.onCallback(new ArrayList<UserLiveSubscription>(), ERROR);
            }
        });
    }

    /**
     * Generates the ID locally and sets it on the passed object before writing, so the object
     * handed to the callback carries that ID on both outcomes.
     */
    public static void addSubscription(final UserLiveSubscription dummy, final AddLiveSubscriptionCallback subscriptionCallback) {

        final String subscriptionId = db.collection(COLLECTION_USER_SUBSCRIPTION).document().getId();
        dummy.setId(subscriptionId);

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(subscriptionId).set(dummy).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                subscriptionCallback.onCallback(dummy, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(dummy, ERROR);
            }
        });
    }

    /**
     * Every item gets a fresh generated ID written into it before it is queued. The batch commit
     * saves all items or none, and the callback reports only the code, so new IDs are read from
     * the passed list.
     */
    public static void addSubscriptionBatch(final List<UserLiveSubscription> list, final AddLiveSubscriptionBatchCallback subscriptionCallback) {

        WriteBatch batch = db.batch();

        for (UserLiveSubscription itemElement : list) {
            DocumentReference docRef = db.collection(COLLECTION_USER_SUBSCRIPTION).document();
            itemElement.setId(docRef.getId());
            batch.set(docRef, itemElement);
        }

        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                subscriptionCallback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(ERROR);
            }
        });
    }

    /**
     * Replaces the full document at the object's id with set, creating it if it is absent. Fields
     * left at their defaults overwrite the stored values.
     */
    public static void updateSubscription(final UserLiveSubscription subscription, final UpdateLiveSubscriptionCallback subscriptionCallback) {

        String subscriptionId = subscription.getId();

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(subscriptionId).set(subscription).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                subscriptionCallback.onCallback(subscription, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(subscription, ERROR);
            }
        });
    }

    /**
     * Deletes only the user record. deactivateLiveSubscription also removes the linked live
     * subscription and shoplist item.
     */
    public static void deleteSubscription(String subscriptionId, final DeleteLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(subscriptionId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                subscriptionCallback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(ERROR);
            }
        });
    }

    /**
     * Runs three deletes in a fixed order, each nested in the previous one's success handler: the
     * user record, then the live subscription, then the shoplist item. The caller gets exactly one
     * code. A failure at any step stops the chain and reports ERROR, and deletions already done
     * stay done. For example, if the second delete fails, the user record is gone but the live
     * subscription and shoplist item remain.
     */
    public static void deactivateLiveSubscription(String userSubscriptionId, final String liveSubscriptionId, final String liveShoplistId, final DeleteLiveSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(userSubscriptionId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                // The other manager's code is checked against this class's SUCCESS value of 0, so
                // LiveSubscriptionManager must report success as 0 for the chain to continue.
                LiveSubscriptionManager.deleteLiveSubscription(liveSubscriptionId, new LiveSubscriptionManager.DeleteLiveSubscriptionCallback() {
                    @Override
                    public void onCallback(int returnCode) {
                        if (returnCode == SUCCESS) {
                            // Reached only after both earlier deletes succeeded; this step's own
                            // code decides the single result sent to the caller.
                            LiveShoplistManager.deleteLiveShoplistItem(liveShoplistId, new LiveShoplistManager.DeleteLiveShoplistCallback() {
                                @Override
                                public void onCallback(int returnCode) {
                                    if (returnCode == SUCCESS) {
                                        subscriptionCallback.onCallback(SUCCESS);
                                    } else {
                                        subscriptionCallback.onCallback(ERROR);
                                    }
                                }
                            });
                        } else {
                            subscriptionCallback.onCallback(ERROR);
                        }
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(ERROR);
            }
        });
    }


    /**
     * One callback per operation; deactivateLiveSubscription reuses
     * DeleteLiveSubscriptionCallback, so its caller receives one code for the whole chain.
     */
    public interface GetLiveSubscriptionCallback {
        void onCallback(UserLiveSubscription subscription, int returnCode);
    }

    public interface AddLiveSubscriptionCallback {
        void onCallback(UserLiveSubscription subscriptionItem, int returnCode);
    }

    public interface AddLiveSubscriptionBatchCallback {
        void onCallback(int returnCode);
    }

    public interface GetLiveSubscriptionsCallback {
        void onCallback(List<UserLiveSubscription> subscriptions, int returnCode);
    }

    public interface UpdateLiveSubscriptionCallback {
        void onCallback(UserLiveSubscription subscription, int returnCode);
    }

    public interface DeleteLiveSubscriptionCallback {
        void onCallback(int returnCode);
    }

}
