/*
 * Activates a voucher for the current user in one Firestore transaction. The transaction writes a
 * shop-list item, a confirmed subscription item, a user subscription, a payment record and a
 * confirmation-info record, and marks the voucher activated. All new document IDs are generated on
 * the client before the transaction and copied into the model objects. This lets records point at
 * each other: the subscription item names its shop list, and the info record reuses the
 * subscription's ID and names the payment and user subscription. The transaction reads the voucher
 * first and aborts if it is missing or already activated, so only one of two competing activations
 * of the same voucher can commit.
 */
package xyz.belterio.edu_live.Utility;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.Calendar;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.NewModels.SubscriptionInfo;
import xyz.belterio.edu_live.NewModels.UserPayment;
import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;
import xyz.belterio.edu_live.NewModels.Voucher;

/**
 * Manages Voucher activation for users, with one transaction to update all necessary objects consistently.
 */

public class VoucherActivationManager {

    private static final String COLLECTION_VOUCHERS = "vouchers";
    private static final String COLLECTION_SUBSCRIPTION = "updated_subscriptions";
    private static final String COLLECTION_SHOPLISTS = "updated_shoplists";
    private static final String COLLECTION_SUBS_INFO = "subscription_confirmation_information";
    private static final String COLLECTION_USER_SUBS = "user_subcourse_subscriptions";
    private static final String COLLECTION_USER_PAYMENTS = "user_payments";
    private static final String TAG = "VoucherActivationManage";
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    private static FirebaseFirestore db;

    static {
        db = FirebaseFirestore.getInstance();
    }

    public static void activateSubscription(final SubcourseShopListItem shopListItem, final SubcourseSubscriptionItem subscriptionItem,
                                            final Voucher voucher, final ActivateSubscriptionCallback cbk) {

        // Captured once, so the payment's day, month and year all come from the same moment.
        final Calendar calendar = Calendar.getInstance();

        //ShopList
        final DocumentReference shopListReference = db.collection(COLLECTION_SHOPLISTS).document();
        //Subscription
        final DocumentReference subscriptionReference = db.collection(COLLECTION_SUBSCRIPTION).document();
        //Voucher
        final DocumentReference voucherReference = db.collection(COLLECTION_VOUCHERS).document(voucher.getId());
        //User Subscription
        final DocumentReference userSubscriptionReference = db.collection(COLLECTION_USER_SUBS).document();
        //User Payment
        final DocumentReference userPaymentReference = db.collection(COLLECTION_USER_PAYMENTS).document();
        //Subscription Info
        final DocumentReference subscriptionInfoReference = db.collection(COLLECTION_SUBS_INFO).document(subscriptionReference.getId());

        // IDs come from the references built above, so each stored document contains its own ID.
        // The shop list ID is also copied into the subscription item as its link.
        shopListItem.setId(shopListReference.getId());
        subscriptionItem.setId(subscriptionReference.getId());
        subscriptionItem.setShopListId(shopListReference.getId());
        // The subscription item is stored as Confirmed directly.
        subscriptionItem.setState("Confirmed");

        final UserSubcourseSubscription userSubcourseSubscription = new UserSubcourseSubscription();
        userSubcourseSubscription.setId(userSubscriptionReference.getId());
        // The user's ID and phone come from the same call used again inside the transaction for
        // the voucher fields.
        userSubcourseSubscription.setUserId(Models.getUser_2().getUId());
        userSubcourseSubscription.setUserPhone(Models.getUser_2().getPhoneNumber());
        userSubcourseSubscription.setSubcourseId(shopListItem.getSubcourseId());
        userSubcourseSubscription.setCourseId(shopListItem.getCourseId());

        final UserPayment userPayment = new UserPayment();
        userPayment.setId(userPaymentReference.getId());
        userPayment.setUserId(Models.getUser_2().getUId());
        // The payment amount is the shop list item's price.
        userPayment.setPayment(shopListItem.getPrice());
        userPayment.setUserPhone(Models.getUser_2().getPhoneNumber());
        // Date parts are stored as separate unpadded strings, e.g. the 5th gives "5", not "05".
        userPayment.setPaymentDay(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH counts from 0, so the +1 turns March (2) into "3".
        userPayment.setPaymentMonth(Integer.toString(calendar.get(Calendar.MONTH) + 1));
        userPayment.setPaymentYear(Integer.toString(calendar.get(Calendar.YEAR)));


        final SubscriptionInfo subsInfo = new SubscriptionInfo();
        // Links the info record to the payment and user subscription through the IDs assigned
        // above.
        subsInfo.setPaymentId(userPayment.getId());
        subsInfo.setSubCourseSubscriptionId(userSubcourseSubscription.getId());
        subsInfo.setSubcourseId(subscriptionItem.getSubcourseId());

        // At this point the generated IDs are already set on the caller's objects and stay there
        // even if the transaction fails.
        Log.e(TAG, "activateSubscription: ShopList ITEM ID :: " + shopListItem.getId());
        Log.e(TAG, "activateSubscription: Subscription ITEM ID :: " + subscriptionItem.getId());
        Log.e(TAG, "activateSubscription: User Subscription ITEM ID :: " + userSubcourseSubscription.getId());


        // Firestore may run this function more than once when documents change underneath it. It
        // only writes objects prepared outside, so each retry writes the same documents under the
        // same IDs.
        db.runTransaction(new Transaction.Function<Object>() {
            @Override
            public Object apply(Transaction transaction) throws FirebaseFirestoreException {
                // Firestore requires every transaction read to come before any write, so the
                // voucher check sits first.
                DocumentSnapshot voucherSnapshot = transaction.get(voucherReference);
                if (!voucherSnapshot.exists()) {
                    throw new FirebaseFirestoreException("Voucher does not exist",
                            FirebaseFirestoreException.Code.NOT_FOUND);
                }
                // Boolean.TRUE.equals treats a missing or null activated field as not activated.
                if (Boolean.TRUE.equals(voucherSnapshot.getBoolean("activated"))) {
                    throw new FirebaseFirestoreException("Voucher is already activated",
                            FirebaseFirestoreException.Code.ABORTED);
                }
                // These set calls create new documents under the pre-generated IDs; none of them
                // exist yet.
                transaction.set(shopListReference, shopListItem);
                transaction.set(subscriptionReference, subscriptionItem);
                transaction.set(userSubscriptionReference, userSubcourseSubscription);
                transaction.set(userPaymentReference, userPayment);
                transaction.set(subscriptionInfoReference, subsInfo);
                // update needs an existing document, which the existence check above guarantees
                // within this transaction.
                transaction.update(voucherReference, "activated", true);
                // The activation time is stored as a string of the number from Models.getTime().
                transaction.update(voucherReference, "activationTimestamp", Long.toString(Models.getTime()));
                transaction.update(voucherReference, "userId", Models.getUser_2().getUId());
                transaction.update(voucherReference, "userPhone", Models.getUser_2().getPhoneNumber());
                return null;
            }
        }).addOnSuccessListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "onSuccess: Transaction succeeded !!");
                // The callback gets only the status. A missing voucher, an already activated
                // voucher and a network failure all reach the failure listener and look the same
                // to the caller, with details only in the log.
                cbk.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: Transaction failed !! error: " + e.toString());
                cbk.onCallback(ERROR);
            }
        });
    }

    /**
     * The int holds SUCCESS (0) or ERROR (1).
     */
    public interface ActivateSubscriptionCallback {
        void onCallback(int error);
    }
}
