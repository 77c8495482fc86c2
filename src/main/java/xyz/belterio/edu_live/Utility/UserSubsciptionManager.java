/*
 * Wraps reads and writes on the user_subcourse_subscriptions Firestore collection in static
 * methods that return at once and report later through small callback interfaces. Each method
 * starts one Firestore task, and its success or failure listener calls the callback with an int
 * status of SUCCESS (0) or ERROR (1) plus any data. All methods share one Firestore instance
 * created when the class loads. On a failed read, the callback receives an empty subscription or
 * an empty list rather than null. The status code, not the payload, tells whether the data came
 * from the store.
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

import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;

public class UserSubsciptionManager {

    private static final String TAG = "UserSubsciptionManager";
    /**
     * Shared by every method and set once in the static block below; methods do not check it for
     * null.
     */
    private static FirebaseFirestore db;
    /**
     * Status values passed as the int argument of every callback; they are private, so receivers
     * see only the numbers 0 and 1.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    //Firestore Collection name
    private static final String COLLECTION_USER_SUBSCRIPTION = "user_subcourse_subscriptions";

    static {
        // Runs once when the class is first used, so all calls go through the default Firestore
        // instance.
        db = FirebaseFirestore.getInstance();
    }


    /**
     * Fetches one document by its ID. A missing document and a failed read both give ERROR with a
     * freshly constructed empty subscription, so the caller cannot tell the two cases apart.
     */
    public static void getSubcourseSubscription(String id, final GetUserSubscriptionCallback subscriptionCallback) {
        db.collection(COLLECTION_USER_SUBSCRIPTION).document(id).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // A get on an absent document still succeeds with a snapshot that does not
                        // exist, so that case is handled here and not in the failure listener.
                        if (documentSnapshot.exists()) {
                            UserSubcourseSubscription subscription = documentSnapshot.toObject(UserSubcourseSubscription.class);
                            subscriptionCallback.onCallback(subscription, SUCCESS);
                        } else {
                            subscriptionCallback.onCallback(new UserSubcourseSubscription(), ERROR);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                UserSubcourseSubscription dummy = new UserSubcourseSubscription();
                subscriptionCallback.onCallback(dummy, ERROR);
            }
        });
    }

    /**
     * Returns every subscription whose userId field equals the given ID. No matches gives an empty
     * list with SUCCESS, while a failed query gives an empty list with ERROR.
     */
    public static void getUserSubscriptions(String id, final GetUserSubscriptionsCallback subscriptionsCallback) {
        db.collection(COLLECTION_USER_SUBSCRIPTION).whereEqualTo("userId", id).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<UserSubcourseSubscription> subscriptionList = new ArrayList<>();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                            UserSubcourseSubscription subscription = documentSnapshot.toObject(UserSubcourseSubscription.class);
                            subscriptionList.add(subscription);
                        }
                        subscriptionsCallback.onCallback(subscriptionList, SUCCESS);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                List<UserSubcourseSubscription> subscriptionList = new ArrayList<>();
                subscriptionsCallback.onCallback(subscriptionList, ERROR);
            }
        });
    }

    /**
     * Same as getUserSubscriptions but with two equality filters, so only documents whose userId
     * and courseId both match are returned; an empty list with SUCCESS means the user has no
     * subscriptions in that course.
     */
    public static void getSubscribedSubcouresForCourse(String userId, String courseId, final GetUserSubscriptionsCallback subscriptionsCallback) {
        db.collection(COLLECTION_USER_SUBSCRIPTION).whereEqualTo("userId", userId).whereEqualTo("courseId", courseId).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<UserSubcourseSubscription> subscriptionList = new ArrayList<>();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                            UserSubcourseSubscription subscription = documentSnapshot.toObject(UserSubcourseSubscription.class);
                            subscriptionList.add(subscription);
                        }
                        subscriptionsCallback.onCallback(subscriptionList, SUCCESS);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                List<UserSubcourseSubscription> subscriptionList = new ArrayList<>();
                subscriptionsCallback.onCallback(subscriptionList, ERROR);
            }
        });
    }

    /**
     * Creates a new document and reports back through the callback. The passed object is changed
     * in place by having its id set, and that same instance goes to the callback on both success
     * and failure.
     */
    public static void addSubscription(final UserSubcourseSubscription dummy, final AddUserSubscriptionCallback subscriptionCallback) {
        // document() with no path makes a reference with a random ID on the client without
        // touching the network. Writing that ID into the object before set makes the stored
        // document carry its own ID.
        String id = db.collection(COLLECTION_USER_SUBSCRIPTION).document().getId();
        dummy.setId(id);
        db.collection(COLLECTION_USER_SUBSCRIPTION).document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(dummy, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        subscriptionCallback.onCallback(dummy, ERROR);
                    }
                });
    }


    /**
     * Gives each item its own generated ID and commits all writes in one batch, so either every
     * subscription is stored or none is. IDs are written into the passed items before the commit,
     * so they stay set even when the callback reports ERROR. An empty list commits an empty batch.
     */
    public static void addSubscriptionBatch(List<UserSubcourseSubscription> list, final AddUserSubscriptionBatchCallback subscriptionCallback) {
        WriteBatch batch = db.batch();
        for(UserSubcourseSubscription sub : list) {
            DocumentReference documentReference = db.collection(COLLECTION_USER_SUBSCRIPTION).document();
            sub.setId(documentReference.getId());
            batch.set(documentReference,sub);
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
                    public void onFailure(Exception e) {
                        subscriptionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * Overwrites the whole document at the subscription's own ID with the object's current fields,
     * creating it if absent. The object must already have an ID, as set by addSubscription or by a
     * read.
     */
    public static void updateSubscription(final UserSubcourseSubscription subscription, final UpdateUserSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(subscription.getId())
                .set(subscription)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(subscription, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        subscriptionCallback.onCallback(subscription, ERROR);
                    }
                });
    }

    /**
     * A Firestore delete of a document that does not exist still succeeds, so an unknown ID
     * reports SUCCESS.
     */
    public static void deleteSubscription(String id, final DeleteUserSubscriptionCallback subscriptionCallback) {

        db.collection(COLLECTION_USER_SUBSCRIPTION).document(id)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        subscriptionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        subscriptionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * In this and the following callbacks, the int named error holds SUCCESS (0) or ERROR (1), not
     * an error code.
     */
    public interface GetUserSubscriptionCallback {
        void onCallback(UserSubcourseSubscription subscription, int error);
    }

    public interface GetUserSubscriptionsCallback {
        void onCallback(List<UserSubcourseSubscription> subscriptionList, int error);
    }


    public interface AddUserSubscriptionCallback {
        void onCallback(UserSubcourseSubscription dummy, int error);
    }

    public interface AddUserSubscriptionBatchCallback {
        void onCallback(int error);
    }

    public interface UpdateUserSubscriptionCallback {
        void onCallback(UserSubcourseSubscription subscription, int error);
    }

    public interface DeleteUserSubscriptionCallback {
        void onCallback(int error);
    }
}
