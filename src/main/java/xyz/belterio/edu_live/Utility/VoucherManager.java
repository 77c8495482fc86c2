/*
 * Looks up a voucher by its code in the vouchers collection and passes it to a callback with a
 * status of SUCCESS (0) or ERROR (1). The query matches on the voucher field, and only a result of
 * exactly one document counts as success.
 */
package xyz.belterio.edu_live.Utility;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.Voucher;

/**
 * Simple VoucherManager
 */

public class VoucherManager {
    private static final String TAG = "VoucherManager";
    private static FirebaseFirestore db;
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    private static final String COLLECTION_VOUCHERS = "vouchers";

    static {
        db = FirebaseFirestore.getInstance();
    }

    /**
     * Each matching document is mapped to a Voucher first, and only then is the match count
     * checked.
     */
    public static void getVoucher(String voucherNumber, final GetVoucherCbk cbk) {
        db.collection(COLLECTION_VOUCHERS).whereEqualTo("voucher", voucherNumber)
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<Voucher> vouchers = new ArrayList<>();
                for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                    Voucher toAdd = documentSnapshot.toObject(Voucher.class);
                    vouchers.add(toAdd);
                }
                // Any count other than one is an error: zero matches or two matches both yield an
                // empty Voucher with ERROR, and the log line is written in both cases.
                if (vouchers.size() == 1) {
                    cbk.onCallback(vouchers.get(0), SUCCESS);
                } else {
                    Log.e(TAG, "onSuccess: VoucherList Size is bigger than 1, size: " + vouchers.size());
                    cbk.onCallback(new Voucher(), ERROR);
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed query also returns a freshly constructed empty Voucher rather than
                // null, so callers must check the status before using it.
                cbk.onCallback(new Voucher(), ERROR);
            }
        });
    }

    public interface GetVoucherCbk {
        void onCallback(Voucher voucher, int error);
    }
}
