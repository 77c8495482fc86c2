/*
 * Wraps asynchronous Firestore reads and writes on the "updated_subscriptions" collection,
 * converting documents to and from SubcourseSubscriptionItem. Each static method starts one
 * Firestore task and reports the outcome only through a caller-supplied callback, with SUCCESS (0)
 * or ERROR (1). Nothing is returned directly, so callers must act inside the callback. New
 * documents get IDs generated on the client, and each ID is written into the item's id field
 * before saving. Later updates, deletes and the confirm step find documents by that field. All
 * methods share one static Firestore instance.
 */
package xyz.belterio.edu_live.Utility;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;

public class SubcourseSubscriptionManger {

    /**
     * Obtained once when the class loads and shared by every method; each call builds its
     * collection and document references from this instance.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static final String COLLECTION_SUBSCRIPTION = "updated_subscriptions";
    private static final String TAG = "SubcourseSubscription";

    /**
     * Return codes passed to every callback. These constants are private, so callers compare
     * against the values 0 and 1 directly.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Reads one document by ID. A missing document and a failed read both give ERROR with an empty
     * new item rather than null, so callers must check the code, not the object, to tell either
     * case from a real result.
     */
    public static void getSubscription(String subscriptionId, final GetSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION).document(subscriptionId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    SubcourseSubscriptionItem subscriptionItem = documentSnapshot.toObject(SubcourseSubscriptionItem.class);
                    subscriptionCallback.onCallback(subscriptionItem, SUCCESS);
                } else {
                    subscriptionCallback.onCallback(new SubcourseSubscriptionItem(), ERROR);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionCallback.onCallback(new SubcourseSubscriptionItem(), ERROR);
            }
        });
    }

    public static void getUserSubscriptions(String userId, final GetUserSubscriptionsCallback subscriptionsCallback) {



        // Filters on the userId field only. The list comes in the order Firestore returns it, and
        // an empty list with SUCCESS means the user has no subscriptions.
        db.collection(COLLECTION_SUBSCRIPTION).whereEqualTo("userId", userId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<SubcourseSubscriptionItem> subscriptionItems = new ArrayList<>();
                for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                    final SubcourseSubscriptionItem subscriptionItem = snapshot.toObject(SubcourseSubscriptionItem.class);
                    subscriptionItems.add(subscriptionItem);
                }
                subscriptionsCallback.onCallback(subscriptionItems, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the caller also gets an empty list, but with ERROR, so an empty list
                // alone does not mean "no subscriptions".
                subscriptionsCallback.onCallback(new ArrayList<SubcourseSubscriptionItem>(), ERROR);
            }
        });
    }

    /**
     * The id is generated locally from an unsaved reference before the write starts. The object
     * passed to the callback therefore already holds its new ID on both success and failure; on
     * ERROR that ID points to no stored document.
     */
    public static void addSubscription(final SubcourseSubscriptionItem dummy, final AddSubscriptionCallback subscriptionCallback) {

        final String subscriptionId = db.collection(COLLECTION_SUBSCRIPTION).document().getId();
        dummy.setId(subscriptionId);

        db.collection(COLLECTION_SUBSCRIPTION).document(subscriptionId).set(dummy).addOnSuccessListener(new OnSuccessListener<Void>() {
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
     * Each item in the list gets its own generated ID set on the object before it is queued. The
     * commit writes them together, so either every document is saved or none is. The callback
     * receives only a code, so callers read the new IDs from the items they passed in.
     */
    public static void addSubscriptionBatch(final List<SubcourseSubscriptionItem> list, final AddSubscriptionBatchCallback subscriptionCallback) {

        WriteBatch batch = db.batch();

        for (SubcourseSubscriptionItem itemElement : list) {
            DocumentReference docRef = db.collection(COLLECTION_SUBSCRIPTION).document();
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
     * Uses the item's id as the document key and replaces the whole document with set. Any field
     * the item leaves at its default overwrites what was stored, and if no document has that ID, a
     * new one is created.
     */
    public static void updateSubscription(final SubcourseSubscriptionItem subscription, final UpdateSubscriptionCallback subscriptionCallback) {

        String subscriptionId = subscription.getId();

        db.collection(COLLECTION_SUBSCRIPTION).document(subscriptionId).set(subscription).addOnSuccessListener(new OnSuccessListener<Void>() {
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
     * Deletes by ID. Firestore reports success even when no document with that ID exists, so
     * SUCCESS does not prove one was removed.
     */
    public static void deleteSubscription(String subscriptionId, final DeleteSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION).document(subscriptionId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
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
     * Filters on both userId and subcourseId. Both the found and the empty branch report SUCCESS,
     * so callers decide whether a matching subscription exists from the list size. ERROR comes
     * only when the query itself fails, and then the list is empty.
     */
    public static void checkSameSubscriptionAvaialable(String userId, String subcourseId, final GetUserSubscriptionsCallback subscriptionsCallback) {

        db.collection(COLLECTION_SUBSCRIPTION).whereEqualTo("userId", userId).whereEqualTo("subcourseId", subcourseId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<SubcourseSubscriptionItem> userSubscriptionList = new ArrayList<>();

                // The two branches differ only in the logged message; either way the list,
                // possibly empty, goes to the callback with SUCCESS.
                if (!queryDocumentSnapshots.isEmpty()) {
                    Log.e(TAG, "onCallback: -----------------  IN CHECKING MEHTOD -- SUCCESS -- FOUND SUBSCRIPTIONS  ----------------------");
                    for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                        SubcourseSubscriptionItem item = snapshot.toObject(SubcourseSubscriptionItem.class);
                        userSubscriptionList.add(item);
                    }
                    subscriptionsCallback.onCallback(userSubscriptionList, SUCCESS);
                } else {
                    Log.e(TAG, "onCallback: -----------------  IN CHECKING MEHTOD -- SUCCESS -- CLEAR SUBSCRIPTIONS  ----------------------");
                    subscriptionsCallback.onCallback(userSubscriptionList, SUCCESS);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                subscriptionsCallback.onCallback(new ArrayList<SubcourseSubscriptionItem>(), ERROR);
            }
        });

    }

    /**
     * Changes only the "state" field to "Confirmed" and leaves other fields as stored, unlike
     * updateSubscription, which rewrites the whole document. Firestore's update fails when the
     * document does not exist, and that reaches the caller as ERROR. The item must already carry
     * its id.
     */
    public static void updateSubscriptionToConfirmed(SubcourseSubscriptionItem subscriptionItem, final ConfirmSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_SUBSCRIPTION).document(subscriptionItem.getId()).update("state", "Confirmed").addOnSuccessListener(new OnSuccessListener<Void>() {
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
     * One callback interface per operation; each receives the return code and, where the method
     * has one, the item or list involved.
     */
    public interface GetSubscriptionCallback {
        void onCallback(SubcourseSubscriptionItem subscription, int returnCode);
    }

    public interface AddSubscriptionCallback {
        void onCallback(SubcourseSubscriptionItem subscriptionItem, int returnCode);
    }

    public interface AddSubscriptionBatchCallback {
        void onCallback(int returnCode);
    }

    public interface GetUserSubscriptionsCallback {
        void onCallback(List<SubcourseSubscriptionItem> subscriptions, int returnCode);
    }

    public interface UpdateSubscriptionCallback {
        void onCallback(SubcourseSubscriptionItem subscription, int returnCode);
    }

    public interface DeleteSubscriptionCallback {
        void onCallback(int returnCode);
    }

    public interface ConfirmSubscriptionCallback {
        void onCallback(int returnCode);
    }

}
