/*
 * Records and retrieves user payments in the "user_payments" collection as UserPayment objects.
 * Each static method wraps one Firestore task and reports through a callback with SUCCESS (0) or
 * ERROR (1), passing an empty object or list on failure instead of null. Payments added singly or
 * in a batch get IDs generated on the client and written into their id field. getUserPayment,
 * updateUserPayment and deleteUserPayment then address documents by that ID. All methods share one
 * static Firestore instance, created when the class loads.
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

import xyz.belterio.edu_live.NewModels.UserPayment;

public class UserPaymentManager {

    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static final String TAG = "UserPaymentManager";
    private static final String COLLECTION_USER_PAYMENT = "user_payments";

    /**
     * Return codes given to every callback; they are private, so callers compare against 0 and 1.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Fetches a payment by ID. A missing document reports ERROR just like a failed read, and both
     * come with an empty new UserPayment.
     */
    public static void getUserPayment(String paymentId, final GetUserPaymentCallback userPaymentCallback) {

        db.collection(COLLECTION_USER_PAYMENT).document(paymentId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    UserPayment payment = documentSnapshot.toObject(UserPayment.class);
                    userPaymentCallback.onCallback(payment, SUCCESS);
                } else {
                    userPaymentCallback.onCallback(new UserPayment(), ERROR);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentCallback.onCallback(new UserPayment(), ERROR);
            }
        });
    }

    /**
     * Returns every payment whose userId field matches, in the order Firestore supplies them. An
     * empty list with SUCCESS means the user has none, while a failed query sends an empty list
     * with ERROR.
     */
    public static void getUserPayments(String userId, final GetUserPaymentsCallback userPaymentsCallback) {

        db.collection(COLLECTION_USER_PAYMENT).whereEqualTo("userId", userId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<UserPayment> userPaymentList = new ArrayList<>();
                for (DocumentSnapshot snapshot : queryDocumentSnapshots) {
                    UserPayment payment = snapshot.toObject(UserPayment.class);
                    userPaymentList.add(payment);
                }
                userPaymentsCallback.onCallback(userPaymentList, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentsCallback.onCallback(new ArrayList<UserPayment>(), ERROR);
            }
        });
    }

    /**
     * The new ID is generated locally and set on the passed object before the write starts. The
     * caller's object holds it at once, including on ERROR, when no document with that ID was
     * saved.
     */
    public static void addUserPayment(final UserPayment dummy, final AddUserPaymentCallback userPaymentCallback) {

        final String paymentId = db.collection(COLLECTION_USER_PAYMENT).document().getId();
        dummy.setId(paymentId);

        db.collection(COLLECTION_USER_PAYMENT).document(paymentId).set(dummy).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                userPaymentCallback.onCallback(dummy, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentCallback.onCallback(dummy, ERROR);
            }
        });
    }

    /**
     * Each payment gets its own generated ID set on it, and the batch is committed as one atomic
     * write, so either all payments are saved or none is. Only a code comes back, so callers read
     * the new IDs from the items in the list.
     */
    public static void addPaymentsBatch(final List<UserPayment> list, final AddUserPaymentBatchCallback userPaymentCallback) {

        WriteBatch batch = db.batch();

        for (UserPayment itemElement : list) {
            DocumentReference docRef = db.collection(COLLECTION_USER_PAYMENT).document();
            itemElement.setId(docRef.getId());
            batch.set(docRef, itemElement);
        }

        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                userPaymentCallback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentCallback.onCallback(ERROR);
            }
        });
    }

    /**
     * Writes the object over the whole document at its id, replacing every stored field. If no
     * document has that ID, one is created rather than reported as an error.
     */
    public static void updateUserPayment(final UserPayment userPayment, final UpdateUserPaymentCallback userPaymentCallback) {

        String paymentId = userPayment.getId();

        db.collection(COLLECTION_USER_PAYMENT).document(paymentId).set(userPayment).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                userPaymentCallback.onCallback(userPayment, SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentCallback.onCallback(userPayment, ERROR);
            }
        });
    }

    /**
     * Deletes by ID; an ID with no document behind it still reports SUCCESS.
     */
    public static void deleteUserPayment(String paymentId, final DeleteUserPaymentCallback userPaymentCallback) {

        db.collection(COLLECTION_USER_PAYMENT).document(paymentId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                userPaymentCallback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                userPaymentCallback.onCallback(ERROR);
            }
        });
    }

    /**
     * One callback per operation; the single-item callbacks also return the object involved, and
     * the batch and delete callbacks carry only the code.
     */
    public interface GetUserPaymentCallback {
        void onCallback(UserPayment userPayment, int returnCode);
    }

    public interface AddUserPaymentCallback {
        void onCallback(UserPayment userPayment, int returnCode);
    }

    public interface AddUserPaymentBatchCallback {
        void onCallback(int returnCode);
    }

    public interface GetUserPaymentsCallback {
        void onCallback(List<UserPayment> payments, int returnCode);
    }

    public interface UpdateUserPaymentCallback {
        void onCallback(UserPayment payment, int returnCode);
    }

    public interface DeleteUserPaymentCallback {
        void onCallback(int returnCode);
    }
}
