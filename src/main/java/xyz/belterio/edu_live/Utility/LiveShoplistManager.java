/*
 * Wraps the Firestore collection live_shoplists in static, asynchronous helpers that read, create,
 * overwrite, delete and confirm shop-list entries. Each method builds a request on the shared db
 * instance and returns at once. Later it reports through a one-method callback interface, passing
 * an int state of 0 for success or 1 for failure. Queries turn every matched document into a
 * LiveShopListItem through toObject. On failure the callback gets an empty list or a freshly
 * constructed item instead of data. Batch methods group deletes or state updates into one commit,
 * so Firestore applies all of them or none.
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

import xyz.belterio.edu_live.NewModels.LiveShopListItem;

/**
 * Holds no instance state; every member is static, so all callers share one Firestore handle and
 * one set of callback types.
 */
public class LiveShoplistManager {

    /**
     * These constants are private, so callers receive the raw values and must compare against 0
     * for success and 1 for failure themselves.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    private static final String TAG = "LiveShopListManager";

    /**
     * On failure the item passed here is a default-constructed LiveShopListItem, not null.
     */
    public interface GetLiveShoplistCallback {
        void onCallback(LiveShopListItem item, int state);
    }

    /**
     * Used by every query method. An empty list with state 0 means nothing matched, while an empty
     * list with state 1 means the read itself failed.
     */
    public interface GetUserLiveShoplistsCallback {
        void onCallback(List<LiveShopListItem> items, int state);
    }

    public interface AddLiveShoplistCallback {
        void onCallback(LiveShopListItem item, int state);
    }

    public interface UpdateLiveShoplistCallback {
        void onCallback(LiveShopListItem item, int state);
    }

    /**
     * Shared by the single and batch deletes; only the overall state is reported, not which ids
     * were affected.
     */
    public interface DeleteLiveShoplistCallback {
        void onCallback(int state);
    }

    public interface ConfirmLiveShoplistsCallback {
        void onCallback(int state);
    }

    /**
     * Every document key handled by this class is an id inside this collection.
     */
    private static final String COLLECTION_SHOPLISTS = "live_shoplists";
    /**
     * Obtained once when the class loads and reused by every call.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Fetches one document by id. On success the callback gets the item when the document exists,
     * while an id with no document reports an empty item with state 1. A failed read reports an
     * empty item with state 1.
     */
    public static void getLiveShoplistItem(String shoplistId, GetLiveShoplistCallback shoplistCallback) {

        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplistId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()){
                            shoplistCallback.onCallback(documentSnapshot.toObject(LiveShopListItem.class),SUCCESS);
                        } else {
                            shoplistCallback.onCallback(new LiveShopListItem(), ERROR);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(new LiveShopListItem(), ERROR);
                    }
                });
    }

    /**
     * Returns every shop-list document whose userId field equals the given id, in the order
     * Firestore returns them, whatever their state.
     */
    public static void getUserLiveShoplistItems(String userId, GetUserLiveShoplistsCallback shoplistsCallback) {

        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<LiveShopListItem> shoplists = new ArrayList<>();
                        // A query with no matches skips the loop and still reaches the callback
                        // with an empty list and state 0.
                        for (DocumentSnapshot item : queryDocumentSnapshots) {
                            shoplists.add(item.toObject(LiveShopListItem.class));
                        }
                        shoplistsCallback.onCallback(shoplists,SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistsCallback.onCallback(new ArrayList<LiveShopListItem>(), ERROR);
                    }
                });
    }

    /**
     * Like getUserLiveShoplistItems, but also requires state to equal the exact string Pending.
     * Entries moved to Confirmed by updateShopListItemsToConfirmed drop out of this result.
     */
    public static void getUserPendingLiveShoplistItems(String userId, GetUserLiveShoplistsCallback shoplistsCallback) {

        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .whereEqualTo("state", "Pending")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<LiveShopListItem> shoplists = new ArrayList<>();
                        for (DocumentSnapshot item : queryDocumentSnapshots) {
                            shoplists.add(item.toObject(LiveShopListItem.class));
                        }
                        shoplistsCallback.onCallback(shoplists,SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistsCallback.onCallback(new ArrayList<LiveShopListItem>(), ERROR);
                    }
                });
    }

    /**
     * Creates a new document. document() with no path generates a random id locally, before any
     * network write. That id is stored into the item and then used as the document key, so the
     * saved id field always matches the key. The same mutated object is handed back on both
     * success and failure.
     */
    public static void addLiveShoplistItem(LiveShopListItem dummy, AddLiveShoplistCallback shoplistCallback) {

        String id = db.collection(COLLECTION_SHOPLISTS).document().getId();

        // Must run before set so the id field is part of the written data; updateLiveShoplistItem
        // later relies on getId() to find the document.
        dummy.setId(id);

        Log.e(TAG, "addShoplistItem: ----------------- ADDING NEW SHOPLIST ---------------------");

        db.collection(COLLECTION_SHOPLISTS)
                .document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(dummy,SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(dummy,ERROR);
                    }
                });
    }

    /**
     * Overwrites the whole document keyed by shoplist.getId() with the given object, so stored
     * fields absent from the object are removed. If no document has that id, set creates one.
     */
    public static void updateLiveShoplistItem(LiveShopListItem shoplist, UpdateLiveShoplistCallback shoplistCallback) {

        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplist.getId())
                .set(shoplist)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(shoplist, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(shoplist, ERROR);
                    }
                });
    }

    /**
     * Firestore reports success for deleting a document that does not exist, so state 0 does not
     * prove anything was removed.
     */
    public static void deleteLiveShoplistItem(String shoplistId, DeleteLiveShoplistCallback shoplistCallback) {

        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplistId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(ERROR);
                    }
                });
    }



    /**
     * Queues one delete per id into a single WriteBatch and commits once, so either all listed
     * documents are removed or none are.
     */
    public static void deleteBatchLiveShoplistItems(List<String> shoplistIds, DeleteLiveShoplistCallback shoplistCallback){

        WriteBatch writeBatch = db.batch();

        for (String item:shoplistIds){
            DocumentReference documentReference = db.collection(COLLECTION_SHOPLISTS).document(item);
            writeBatch.delete(documentReference);
        }

        // The failure listener is attached before the success listener here, but only one of them
        // runs per commit, so the order has no effect.
        writeBatch.commit().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                shoplistCallback.onCallback(ERROR);
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                shoplistCallback.onCallback(SUCCESS);
            }
        });
    }

    /**
     * Looks up entries that already pair this user with this course. Both branches report state 0
     * and differ only in whether the list is empty, so callers detect an existing entry by
     * checking the list size.
     */
    public static void checkSameLiveShoplistItemAvaialable(String userId, String courseId,  GetUserLiveShoplistsCallback shoplistsCallback){

        Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD  ----------------------");
        Log.e(TAG, "onClick: USER ID = "+userId );
        Log.e(TAG, "onClick: COURSE ID = "+courseId );

        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .whereEqualTo("courseId", courseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<LiveShopListItem> shoplists = new ArrayList<>();
                        if (!queryDocumentSnapshots.isEmpty()){
                            Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD -- SUCCESS -- FOUND SHOPLISTS  ----------------------");
                            for (DocumentSnapshot document:queryDocumentSnapshots){
                                shoplists.add(document.toObject(LiveShopListItem.class));
                            }
                            shoplistsCallback.onCallback(shoplists,SUCCESS);
                        }else{
                            Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD -- SUCCESS -- CLEAR SHOPLISTS  ----------------------");
                            shoplistsCallback.onCallback(shoplists,SUCCESS);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The callback runs before the exception is logged, so the log entry comes
                        // after any work the callback starts synchronously.
                        shoplistsCallback.onCallback(new ArrayList<LiveShopListItem>(),ERROR);
                        Log.e(TAG, "onFailure: "+e.toString() );
                    }
                });
    }

    /**
     * Sets only the state field of each given item to Confirmed in one atomic batch and leaves
     * every other field untouched. Items are matched by getId() alone; other fields in the passed
     * objects are ignored. update requires the document to exist, so a single id with no document
     * makes the whole commit fail and no item is confirmed. For example, items with ids a and b
     * queue two updates and are confirmed together by one commit.
     */
    public static void updateShopListItemsToConfirmed(List<LiveShopListItem> shoplists, ConfirmLiveShoplistsCallback shoplistCallback){
        WriteBatch batch = db.batch();

        for (LiveShopListItem item:shoplists){

            DocumentReference reference = db.collection(COLLECTION_SHOPLISTS).document(item.getId());
            batch.update(reference, "state", "Confirmed");
        }

        batch.commit()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(ERROR);
                    }
                });
    }
}
