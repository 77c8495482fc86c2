/*
 * Keeps users' subcourse shopping-list entries in the Firestore "updated_shoplists" collection.
 * Static methods read, add, overwrite, delete and confirm entries and answer through callbacks
 * that carry 0 for success or 1 for failure. Lookups always filter by userId, optionally narrowed
 * by subcourseId or by a state equal to "Pending". The confirm method moves a group of entries to
 * "Confirmed" in one write batch, and bulk delete also uses one batch, so each group succeeds or
 * fails as a whole. checkSameShoplistItemAvaialable returns a user's entries for one subcourse,
 * letting a caller see whether one exists before calling addShoplistItem.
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

import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;

public class SubcourseShopListManager {

    /**
     * Default Firestore instance, fetched when the class loads and shared by every method.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static final String COLLECTION_SHOPLISTS = "updated_shoplists";
    /**
     * Log tag for the diagnostic Log.e calls in the add and check methods.
     */
    private static final String TAG = "SubcourseShopListManage";
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    public static void getShoplistItem(String shoplistItemId, GetShoplistCallback shoplistCallback){
        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplistItemId).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // A missing document and a failed read both give an empty
                        // SubcourseShopListItem with ERROR, so only the code marks a real entry.
                        if(documentSnapshot.exists()){
                            SubcourseShopListItem item = documentSnapshot.toObject(SubcourseShopListItem.class);
                            shoplistCallback.onCallback(item, SUCCESS);
                        } else {
                            shoplistCallback.onCallback(new SubcourseShopListItem(), ERROR);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(new SubcourseShopListItem(), ERROR);
                    }
                });
    }

    /**
     * Returns every entry whose userId matches, in any state and unsorted. An empty list with
     * SUCCESS means the user has no entries.
     */
    public static void getUserShoplistItems(String userId, GetUserShoplistsCallback shoplistsCallback){
        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<SubcourseShopListItem> shopListItems = new ArrayList<>();
                        for(DocumentSnapshot document : queryDocumentSnapshots){
                            SubcourseShopListItem item = document.toObject(SubcourseShopListItem.class);
                            shopListItems.add(item);
                        }
                        shoplistsCallback.onCallback(shopListItems, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistsCallback.onCallback(new ArrayList<SubcourseShopListItem>(), ERROR);
                    }
                });
    }

    public static void getUserPendingShoplistItems(String userId, GetUserShoplistsCallback shoplistsCallback){
        // Two equality filters keep only the user's entries whose state is exactly the string
        // "Pending". Entries moved to "Confirmed" by updateShopListItemsToConfirmed no longer
        // appear here.
        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .whereEqualTo("state", "Pending")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<SubcourseShopListItem> shopListItems = new ArrayList<>();
                        for(DocumentSnapshot document : queryDocumentSnapshots){
                            SubcourseShopListItem item = document.toObject(SubcourseShopListItem.class);
                            shopListItems.add(item);
                        }
                        shoplistsCallback.onCallback(shopListItems, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistsCallback.onCallback(new ArrayList<SubcourseShopListItem>(), ERROR);
                    }
                });
    }

    public static void addShoplistItem(SubcourseShopListItem dummy, AddShoplistCallback shoplistCallback){
        // The id is generated locally and stored on the item before the write, so the item in the
        // callback always has it. After an ERROR, no document exists under that id.
        String shoplistItemId = db.collection(COLLECTION_SHOPLISTS)
                .document().getId();
        dummy.setId(shoplistItemId);
        Log.e(TAG, "addShoplistItem: ----------------- ADDING NEW SHOPLIST ---------------------");
        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplistItemId).set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(dummy, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(dummy, ERROR);
                    }
                });
    }

    public static void updateShoplistItem(SubcourseShopListItem shoplist, UpdateShoplistCallback shoplistCallback){
        // set overwrites the full document under shoplist.getId(), including its state field, so
        // the state held by the object replaces the stored one. A missing document is recreated.
        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplist.getId()).set(shoplist)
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

    public static void deleteShoplistItem(String shoplistItemId, DeleteShoplistCallback shoplistCallback){
        // Deleting an id with no document still reports SUCCESS.
        db.collection(COLLECTION_SHOPLISTS)
                .document(shoplistItemId).delete()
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

    public static void deleteBatchShoplistItems(List<String> shoplistIds, DeleteShoplistCallback shoplistCallback){
        // All deletes go into one WriteBatch, so they apply together or not at all. A single
        // callback reports one outcome for the whole list.
        WriteBatch batch = db.batch();
        for (String shoplistItemId : shoplistIds){
            DocumentReference shoplistRef = db.collection(COLLECTION_SHOPLISTS)
                    .document(shoplistItemId);
            batch.delete(shoplistRef);
        }
        // Only one of the two listeners fires for the commit, so registering the failure listener
        // first does not change what the caller sees.
        batch.commit().addOnFailureListener(new OnFailureListener() {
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
     * Matches the user's entries for a single subcourse. A caller can treat a non-empty list as
     * proof that an entry already exists.
     */
    public static void checkSameShoplistItemAvaialable(String userId, String subcourseId, GetUserShoplistsCallback shoplistsCallback){
        Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD  ----------------------");
        Log.e(TAG, "onClick: USER ID = "+userId);
        Log.e(TAG, "onClick: SUBCOURSE ID = "+subcourseId);
        db.collection(COLLECTION_SHOPLISTS)
                .whereEqualTo("userId", userId)
                .whereEqualTo("subcourseId",subcourseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<SubcourseShopListItem> shopListItems = new ArrayList<>();
                        // Both branches report SUCCESS and differ only in whether the list has
                        // items. A status of 0 alone therefore does not mean an entry exists.
                        if(!queryDocumentSnapshots.isEmpty()){
                            Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD -- SUCCESS -- FOUND SHOPLISTS  ----------------------");
                            for(DocumentSnapshot document : queryDocumentSnapshots){
                                SubcourseShopListItem shopListItem = document.toObject(SubcourseShopListItem.class);
                                shopListItems.add(shopListItem);
                            }
                            shoplistsCallback.onCallback(shopListItems, SUCCESS);
                        } else {
                            Log.e(TAG, "checkSameShoplistItemAvaialable: -----------------  IN CHECKING MEHTOD -- SUCCESS -- CLEAR SHOPLISTS  ----------------------");
                            shoplistsCallback.onCallback(shopListItems, SUCCESS);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The callback runs before the error is logged, so the caller's reaction
                        // happens first.
                        shoplistsCallback.onCallback(new ArrayList<SubcourseShopListItem>(), ERROR);
                        Log.e(TAG, "onFailure: "+e.toString());
                    }
                });
    }

    public static void updateShopListItemsToConfirmed(List<SubcourseShopListItem> shopListItems, ConfirmShoplistsCallback shoplistCallback){
        // update changes only the state field and leaves the other stored fields as they are.
        // Unlike set, it fails on a document that no longer exists. Because all updates share one
        // batch, one such failure cancels every change in the list.
        WriteBatch writeBatch = db.batch();
        for(SubcourseShopListItem item : shopListItems){
            // Each item must carry its document id, such as the one assigned by addShoplistItem
            // and stored with the entry.
            DocumentReference shoplistRef = db.collection(COLLECTION_SHOPLISTS)
                    .document(item.getId());
            writeBatch.update(shoplistRef, "state", "Confirmed");
        }
        writeBatch.commit()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        shoplistCallback.onCallback(SUCCESS);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        shoplistCallback.onCallback(ERROR);
                    }
                });
    }


    public interface GetShoplistCallback{
        void onCallback(SubcourseShopListItem shoplist, int result);
    }

    /**
     * Shared by all three list reads. The list is empty both on failure, with ERROR, and on a
     * successful empty match, with SUCCESS.
     */
    public interface GetUserShoplistsCallback{
        void onCallback(List<SubcourseShopListItem> shoplists, int result);
    }

    public interface AddShoplistCallback{
        void onCallback(SubcourseShopListItem shoplist, int result);
    }

    public interface UpdateShoplistCallback{
        void onCallback(SubcourseShopListItem shoplist, int result);
    }

    /**
     * Used by both single and batch deletes. A batch reports one code for the whole list.
     */
    public interface DeleteShoplistCallback{
        void onCallback(int result);
    }

    /**
     * Receives 0 only when every listed entry was set to "Confirmed" in the same commit.
     */
    public interface ConfirmShoplistsCallback{
        void onCallback(int result);
    }
}
