/*
 * Shows the signed-in user's pending cart, which holds subcourse purchases grouped by course and
 * live-session purchases listed one by one, and turns the cart into pending subscriptions on
 * checkout. The constructor-time view setup starts two independent fetches whose nested course and
 * creator lookups each append one invoice item to a shared list and then call updateUI, so the
 * screen redraws as each lookup finishes. Checkout picks one of three confirm paths based on which
 * lists are non-empty. Each path writes subscription batches, marks the shoplist entries confirmed
 * and shows an invoice dialog that can be saved and opened as a JPEG.
 */
package xyz.belterio.edu_live.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import xyz.belterio.edu_live.Adapters.LiveShoplistAdapter;
import xyz.belterio.edu_live.Adapters.ShopListAdapter;
import xyz.belterio.edu_live.Adapters.SimpleLiveSubscriptionAdapter;
import xyz.belterio.edu_live.Adapters.SimpleSubscriptionAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.InvoiceItem;
import xyz.belterio.edu_live.NewModels.LiveInvoiceItem;
import xyz.belterio.edu_live.NewModels.LiveShopListItem;
import xyz.belterio.edu_live.NewModels.LiveSubscriptionItem;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CourseManager;
import xyz.belterio.edu_live.Utility.CreatorManager;
import xyz.belterio.edu_live.Utility.LiveShoplistManager;
import xyz.belterio.edu_live.Utility.LiveSubscriptionManager;
import xyz.belterio.edu_live.Utility.SubcourseShopListManager;
import xyz.belterio.edu_live.Utility.SubcourseSubscriptionManger;

/**
 * Receives remove clicks from both cart adapters; each adapter is built with this fragment as its
 * listener in the two init...RecyclerView methods.
 */
public class ShoppingCartFragment extends Fragment implements ShopListAdapter.OnRemoveBtnListener,
        LiveShoplistAdapter.onRemoveLiveListener {

    /**
     * Log tag shared by every Log.e call in this class.
     */
    private static final String TAG = "ShoppingCartFragment";
    /**
     * Appended after a numeric total, so a sum of 350 is shown as "350 EGP " with the surrounding
     * spaces kept.
     */
    private static final String CURRENCY = " EGP ";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * shopListItemRV lists grouped subcourse invoice items vertically; liveShoplistRV lists live
     * items horizontally.
     */
    private RecyclerView shopListItemRV, liveShoplistRV;
    private LinearLayout emptyCartLayout;
    private TextView shopListTitleTV;
    private ShopListAdapter shopListAdapter;
    private LiveShoplistAdapter liveShoplistAdapter;
    /**
     * Set once in onCreateView from Models.getUser_2(); its id drives both cart queries and its
     * phone and name are copied into every subscription.
     */
    private User user;
    private ConstraintLayout proceedToCheckoutBtn;

    private TextView dateTV, userPhoneTV, invoiceIdTV, usernameTV;
    private TextView totalPriceTV;
    /**
     * Recreated by each show...InvoiceDialog method; takeScreenshot captures whichever dialog was
     * stored here last.
     */
    private Dialog invoiceDialog;
    private Button screenshotBtn;
    /**
     * Created only when the user accepts the confirmation dialog.
     */
    ProgressDialog progressDialog;

    private RecyclerView subsListRV;
    private RecyclerView liveSubsListRV;
    /**
     * Subscriptions are appended here by the confirm methods and the whole list is passed to the
     * batch writers and invoice dialogs.
     */
    private List<SubcourseSubscriptionItem> subscriptions = new ArrayList<>();
    private List<LiveSubscriptionItem> liveSubscriptions = new ArrayList<>();

    /**
     * One entry per distinct course in the cart, built asynchronously in onCreateView; the shop
     * list adapter is given this same list instance.
     */
    private List<InvoiceItem> invoiceItems = new ArrayList<>();
    private List<LiveInvoiceItem> liveInvoiceItems = new ArrayList<>();

    /**
     * Raw pending shoplist entries as returned by the managers; the confirm paths pass these, not
     * the invoice items, to updateShopListItemsToConfirmed.
     */
    private List<SubcourseShopListItem> shopListItems = new ArrayList<>();
    private List<LiveShopListItem> liveShopListItems = new ArrayList<>();

    public ShoppingCartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views, disables checkout until updateUI sees items, then starts both cart fetches;
     * the view is returned before any callback fills the lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_shopping_cart, container, false);

        invoiceItems.clear();
        liveInvoiceItems.clear();

        // The shop list view id is a layout id reused from another screen; it is used as it
        // stands.
        shopListItemRV = v.findViewById(R.id.questions_recycler_view_faq_pg);
        shopListTitleTV = v.findViewById(R.id.shop_list_tv_shopping_pg);
        emptyCartLayout = v.findViewById(R.id.empty_cart_layout_shopping_pg);
        proceedToCheckoutBtn = v.findViewById(R.id.proceed_to_checkout_btn_shopping_cart);
        liveShoplistRV = v.findViewById(R.id.live_shoplists_recyler_view);

        // init shopping cart with no items
        proceedToCheckoutBtn.setBackgroundResource(R.drawable.buttons_bg_disabled);

        // The click is still routed through showConfirmationDialog; whether it fires depends on
        // updateUI toggling clickability.
        proceedToCheckoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: BUTTON CLICKEEEEDDDD" );
                showConfirmationDialog();
            }
        });

        // The user must already be loaded, since getUId is called on it right away without a null
        // check.
        user = Models.getUser_2();

        Log.e(TAG, "onCreateView: " + user.getUId());

        // Live entries become one invoice item each, with no grouping, because each live shoplist
        // entry carries its own course, creator and price.
        LiveShoplistManager.getUserPendingLiveShoplistItems(user.getUId(), new LiveShoplistManager.GetUserLiveShoplistsCallback() {
            @Override
            public void onCallback(List<LiveShopListItem> shoplists, int status) {
                // Status 0 is treated as success; on any other status nothing is added and
                // updateUI is not called from this branch.
                if(status == 0) {
                    liveShopListItems = shoplists;
                    Log.e(TAG, "onCallback: FETCHING LIVE SHOPLISTS (SIZE) = " + liveShopListItems.size() );
                    // With items present, updateUI runs once per item after its creator arrives;
                    // with none, it runs once right away so the empty-cart state is shown.
                    if(!shoplists.isEmpty()) {
                        for(LiveShopListItem item : shoplists) {
                            // The course lookup supplies the subject; the lookups run in parallel,
                            // so items land in liveInvoiceItems in completion order, not fetch
                            // order.
                            CourseManager.getCourse(item.getCourseId(), new CourseManager.GetCourseCallback() {
                                @Override
                                public void onCallback(uCourse course, int status) {
                                    if(status == 0) {
                                        // The creator comes from the shoplist entry itself here,
                                        // while the subcourse path takes it from the fetched
                                        // course.
                                        CreatorManager.getCreator(item.getCreatorId(), new CreatorManager.GetCreatorCallback() {
                                            @Override
                                            public void onCallback(Creator creator, int status) {
                                                if(status == 0) {
                                                    LiveInvoiceItem invoiceItem = new LiveInvoiceItem();

                                                    invoiceItem.setCourseId(item.getCourseId());
                                                    invoiceItem.setCreatorId(item.getCreatorId());
                                                    invoiceItem.setCreatorName(creator.getCreatorName());
                                                    invoiceItem.setShoplistId(item.getId());
                                                    invoiceItem.setSubject(course.getSubject());
                                                    // The entry's price string is copied unchanged; it
                                                    // is parsed as an int only when invoice totals are
                                                    // summed.
                                                    invoiceItem.setTotalPrice(item.getPrice());
                                                    invoiceItem.setCreatorImageUrl(creator.getCreatorImageUrl());

                                                    liveInvoiceItems.add(invoiceItem);
                                                    Log.e(TAG, "onCallback: ADDING LIVE INVOICE ITEM (SIZE) = " + liveInvoiceItems.size());

                                                    // Called after every single addition, so adapters
                                                    // are rebuilt with a growing list until all lookups
                                                    // finish.
                                                    updateUI(invoiceItems, liveInvoiceItems);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {
                        // Covers the empty case only; a failed fetch (non-zero status) leaves the
                        // UI as it is.
                        updateUI(invoiceItems, liveInvoiceItems);
                    }

                }
            }
        });

        // Unlike the live fetch, this callback does not check status before using shoplists.
        SubcourseShopListManager.getUserPendingShoplistItems(user.getUId(), new SubcourseShopListManager.GetUserShoplistsCallback() {
            @Override
            public void onCallback(List<SubcourseShopListItem> shoplists,  int status) {
                // Kept so that confirmation can later mark exactly these entries as confirmed.
                shopListItems = shoplists;
                Log.e(TAG, "onCallback: FETCHING SUBCOURSE SHOPLISTS (SIZE) = " + shopListItems.size());
                if(shoplists.isEmpty()) { // no shoplist items at all
                    // init shopping cart with no items
                    updateUI(invoiceItems, liveInvoiceItems);
                    
                } else { // course has shoplist items --> filter shoplist items
                    // Each distinct course becomes one invoice row; for entries on courses A, B, A
                    // the loop runs twice, once for A and once for B.
                    final List<String> courseIdList = filterCourses(shoplists);

                    // loop over each courseId, get its course and creator
                    // then add that info to the invoiceItems list
                    for(final String id : courseIdList) {
                        // The loop variable is final so the nested callbacks can compare each
                        // entry's course id against it.
                        CourseManager.getCourse(id, new CourseManager.GetCourseCallback() {
                            @Override
                            public void onCallback(uCourse course, int status) {
                                // The creator is fetched through the course's own creator id, and
                                // nothing is added if either lookup fails.
                                if(status == 0) {

                                    // get creator name and pass shoplist info to be bind to the interface
                                    CreatorManager.getCreator(course.getCreatorId(), new CreatorManager.GetCreatorCallback() {
                                        @Override
                                        public void onCallback(Creator creator, int status) {
                                            if(status == 0) {
                                                // The two id lists are filled together in one loop,
                                                // so index i in each refers to the same shoplist
                                                // entry; the confirm methods depend on that pairing.
                                                List<String> subcourseIdList = new ArrayList<>();
                                                List<String> shoplistIdlist = new ArrayList<>();
                                                int totalPrice = 0;

                                                // Re-scans every fetched entry for this course; two
                                                // entries for course A priced "100" and "50" give
                                                // totalPrice 150 and two ids in each list.
                                                for(SubcourseShopListItem item : shoplists) {
                                                    if(TextUtils.equals(id, item.getCourseId())){
                                                        subcourseIdList.add(item.getSubcourseId());
                                                        shoplistIdlist.add(item.getId());
                                                        // Each price must be a whole-number string, since
                                                        // Integer.parseInt throws on anything else.
                                                        totalPrice += Integer.parseInt(item.getPrice());
                                                    }
                                                }


                                                // The summed total is stored as a string, here
                                                // "150", and parsed again by the invoice sum
                                                // methods.
                                                InvoiceItem invoiceItem = new InvoiceItem();
                                                invoiceItem.setCourseId(id);
                                                invoiceItem.setShopListIdList(shoplistIdlist);
                                                invoiceItem.setSubcourseIdList(subcourseIdList);
                                                invoiceItem.setTotalPrice("" + totalPrice);

                                                invoiceItem.setCreatorId(creator.getCreatorId());
                                                invoiceItem.setCreatorName(creator.getCreatorName());
                                                invoiceItem.setGrade(course.getGrade());
                                                invoiceItem.setSubject(course.getSubject());

                                                // Appended to the shared list the adapter displays,
                                                // then the screen is rebuilt.
                                                invoiceItems.add(invoiceItem);
                                                Log.e(TAG, "onCallback: ADDING SUBCOURSE INVOICE ITEM (SIZE) = " + invoiceItems.size());

                                                updateUI(invoiceItems, liveInvoiceItems);

                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }

                }
            }
        });

        return v;
    }

    /**
     * Removes a whole subcourse row; pos is the adapter position in invoiceItems, and every
     * shoplist entry grouped under that course is deleted in one batch.
     */
    @Override
    public void onRemoveButtonClick(final int pos) {
        // The id list read here holds all entries for the course, so removing one row can delete
        // several shoplist entries.
        List<String> shoplistItemKeys = invoiceItems.get(pos).getShopListIdList();

        // delete the selected shop list item
        SubcourseShopListManager.deleteBatchShoplistItems(shoplistItemKeys, new SubcourseShopListManager.DeleteShoplistCallback() {
            @Override
            public void onCallback(int status) {
                if(status == 0) {
                    // show the user a snackbar so he can know that this course is deleted
                    Snackbar.make(getView(),
                            getResources().getString(R.string.course_deleted_from_list), Snackbar.LENGTH_LONG).show();

                    // The item is removed only after the server delete succeeds; pos is captured
                    // when clicked, so it assumes the list has not shifted in the meantime.
                    invoiceItems.remove(pos);
                    shopListItems.removeIf(item -> shoplistItemKeys.contains(item.getId()));
                    Log.e(TAG, "onCallback: REMOVING SUBCOURSE INVOICE ITEM (SIZE) = " + invoiceItems.size());
                    // The animated removal is followed by updateUI, which rebuilds both adapters
                    // and may switch to the empty-cart layout.
                    shopListAdapter.notifyItemRemoved(pos);

                    updateUI(invoiceItems, liveInvoiceItems);

                } else{
                    Snackbar.make(getView(),
                            getResources().getString(R.string.try_again_later_msg), Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Removes one live row; pos indexes liveInvoiceItems, and each row maps to exactly one
     * shoplist entry id.
     */
    @Override
    public void onRemoveBtnClick(final int pos) {
        // A single key is enough because live invoice items are never grouped.
        String shoplistKey = liveInvoiceItems.get(pos).getShoplistId();
        LiveShoplistManager.deleteLiveShoplistItem(shoplistKey, new LiveShoplistManager.DeleteLiveShoplistCallback() {
            @Override
            public void onCallback(int status) {
                if(status == 0) {
                    // show the user a snackbar so he can know that this live is deleted
                    Snackbar.make(getView(),
                            getResources().getString(R.string.live_deleted_from_list), Snackbar.LENGTH_LONG).show();

                    // Removal follows the server delete, so a failed delete leaves the row visible
                    // and shows the retry message.
                    liveInvoiceItems.remove(pos);
                    liveShopListItems.removeIf(item -> TextUtils.equals(shoplistKey, item.getId()));
                    Log.e(TAG, "onCallback: ADDING LIVE INVOICE ITEM (SIZE) = " + liveInvoiceItems.size());
                    // A full refresh is used here, and updateUI then recreates the adapter anyway.
                    liveShoplistAdapter.notifyDataSetChanged();

                    updateUI(invoiceItems, liveInvoiceItems);


                } else{
                    Snackbar.make(getView(),
                            getResources().getString(R.string.try_again_later_msg), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Reduces the entries to their distinct course ids; for courses [A, B, A] the result holds A
     * and B once each.
     */
    private List<String> filterCourses(List<SubcourseShopListItem> shopListItems) {
        List<String> items = new ArrayList<>();
        List<String> filteredItems;
        for(int i = 0; i < shopListItems.size(); i++) {
            items.add(shopListItems.get(i).getCourseId());
        }

        // filter the list from repetitious courses
        HashSet<String> hs = new HashSet<>(items);
        // The HashSet drops duplicates, but its iteration order is not defined, so the course
        // order need not follow the order of the entries.
        filteredItems = new ArrayList<>(hs);

        return filteredItems;

    }

    /**
     * Asks the user to confirm, then chooses a confirm path by which of the two invoice lists hold
     * items.
     */
    private void showConfirmationDialog()  {
        Log.e(TAG, "showConfirmationDialog: Context = " + getContext());
        // Uses the fragment's current context and the app's AlertDialog style.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);

        // Setting Dialog Title
        alertDialogBuilder.setTitle(R.string.subscribe_confirmation_title);

        // Setting Dialog Message
        alertDialogBuilder.setMessage(R.string.subscribe_confirmation_message);

        // The progress dialog cannot be cancelled by the user; each branch dismisses it after its
        // confirm method returns.
        alertDialogBuilder.setPositiveButton(R.string.subscribe_confirmation_yes_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // showing progress dialog
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getResources().getString(R.string.transaction_proceeding));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();


                // Only subcourse rows: the subcourse batch is written and the subcourse invoice is
                // shown.
                if(!invoiceItems.isEmpty() && liveInvoiceItems.isEmpty()) {
                    Log.e(TAG, "onCallback: CONFIRMING SUBCOURSE INVOICE ITEMS ONLY (SIZE) = " + invoiceItems.size());

                    ConfirmSubcourseShoplists(invoiceItems);

                    // Dismissed as soon as the confirm method has started its request; the invoice
                    // dialog appears later from the request's callback.
                    progressDialog.dismiss();
                }
                else if (invoiceItems.isEmpty() && !liveInvoiceItems.isEmpty()) {
                    Log.e(TAG, "onCallback: CONFIRMING LIVE INVOICE ITEMS ONLY (SIZE) = " + liveInvoiceItems.size());

                    ConfirmLiveShoplists(liveInvoiceItems);

                    progressDialog.dismiss();
                }
                else if(!invoiceItems.isEmpty() && !liveInvoiceItems.isEmpty()) {
                    Log.e(TAG, "onCallback: CONFIRMING BOTH SUBCOURSE AND LIVE INVOICE ITEMS (SIZE) = " + invoiceItems.size() + "   " + liveInvoiceItems.size());

                    ConfirmAllShoplists(invoiceItems, liveInvoiceItems);

                    progressDialog.dismiss();
                }
                else {
                    progressDialog.dismiss();
                }
            }
        });
        // Cancelling only shows a toast; the cart and both lists stay as they are.
        alertDialogBuilder.setNegativeButton(R.string.subscribe_confirmation_cancel_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(getContext(), "Subscription Denied", Toast.LENGTH_LONG).show();

                    }
                });

        // Showing Alert Message
        alertDialogBuilder.create().show();
    }

    /**
     * Converts each live invoice row into one pending live subscription, writes them as a batch,
     * and on success confirms the shoplist entries and shows the live-only invoice.
     */
    private void ConfirmLiveShoplists(final List<LiveInvoiceItem> liveInvoiceItems) {
        liveSubscriptions.clear();
        //convert liveInvoiceItems into liveSubscriptionItems
        for(LiveInvoiceItem item : liveInvoiceItems) {
            // The state is set to the string "Pending" and the timestamp comes from Models.getTime
            // for each subscription.
            LiveSubscriptionItem liveSubscription = new LiveSubscriptionItem();

            liveSubscription.setUserId(user.getUId());
            liveSubscription.setShopListId(item.getShoplistId());
            liveSubscription.setCourseId(item.getCourseId());
            liveSubscription.setCreatorId(item.getCreatorId());
            liveSubscription.setState("Pending");
            liveSubscription.setUserPhone(user.getPhoneNumber());
            // Each subscription gets its own Models.getTime call inside the loop.
            liveSubscription.setCreationTimeStamp(Models.getTime());

            liveSubscriptions.add(liveSubscription);
        }


        // The whole shared liveSubscriptions list is sent, not just the items built in this call.
        LiveSubscriptionManager.addLiveSubscriptionBatch(liveSubscriptions, new LiveSubscriptionManager.AddLiveSubscriptionBatchCallback() {
            @Override
            public void onCallback(int status) {
                // Nothing happens on a non-zero status, so the shoplist entries stay pending and
                // no invoice is shown.
                if (status == 0) {
                    // update shoplistItem to confirmed shoplistitem
                    updateLiveShoppingList(liveShopListItems);
                    //show invoice dialog
                    showLiveInvoiceDialog(liveSubscriptions, liveInvoiceItems);
                }
            }
        });
    }

    /**
     * Writes subcourse subscriptions first, then builds and writes live ones inside the success
     * callback, so a failed subcourse write stops the live write too.
     */
    private void ConfirmAllShoplists(final List<InvoiceItem> invoiceItems, final List<LiveInvoiceItem> liveInvoiceItems) {
        // FOR SUBCOURSES
        subscriptions.clear();
        // convert InvoiceItems --> SubcourseSubscriptionItems
        for (InvoiceItem invoiceItem: invoiceItems) {
            // Expands each grouped row back into one subscription per shoplist entry; a row
            // holding two entries yields two subscriptions.
            for (int i = 0; i < invoiceItem.getShopListIdList().size(); i++) {
                SubcourseSubscriptionItem subscription = new SubcourseSubscriptionItem();

                subscription.setUserId(user.getUId());
                subscription.setShopListId(invoiceItem.getShopListIdList().get(i));
                subscription.setCourseId(invoiceItem.getCourseId());
                // Reads index i of the subcourse list to pair it with the shoplist id at the same
                // index, relying on both lists being filled in one loop.
                subscription.setSubcourseId(invoiceItem.getSubcourseIdList().get(i));
                subscription.setCreatorId(invoiceItem.getCreatorId());
                subscription.setState("Pending");
                subscription.setUserPhone(user.getPhoneNumber());
                subscription.setUserName(user.getUsername());
                subscription.setCreationTimeStamp(Models.getTime());

                subscriptions.add(subscription);
            }
        }

        // Live subscriptions are built only after this write succeeds.
        SubcourseSubscriptionManger.addSubscriptionBatch(subscriptions, new SubcourseSubscriptionManger.AddSubscriptionBatchCallback() {
                    @Override
                    public void onCallback(int status) {
                        // The live conversion is the same as in ConfirmLiveShoplists, except the
                        // subscriptions are built inside this callback.
                        if (status == 0) {
                            liveSubscriptions.clear();
                            //convert liveInvoiceItems into liveSubscriptionItems
                            for(LiveInvoiceItem item : liveInvoiceItems) {
                                LiveSubscriptionItem liveSubscription = new LiveSubscriptionItem();

                                liveSubscription.setUserId(user.getUId());
                                liveSubscription.setShopListId(item.getShoplistId());
                                liveSubscription.setCourseId(item.getCourseId());
                                liveSubscription.setCreatorId(item.getCreatorId());
                                liveSubscription.setState("Pending");
                                liveSubscription.setUserPhone(user.getPhoneNumber());
                                liveSubscription.setCreationTimeStamp(Models.getTime());

                                liveSubscriptions.add(liveSubscription);
                            }

                            // FOR LIVES
                            LiveSubscriptionManager.addLiveSubscriptionBatch(liveSubscriptions, new LiveSubscriptionManager.AddLiveSubscriptionBatchCallback() {
                                @Override
                                public void onCallback(int status) {
                                    // Both shoplist sets are marked confirmed only after both
                                    // subscription batches succeed.
                                    if (status == 0) {
                                        // update shoplistItem to confirmed shoplistitem
                                        updateLiveShoppingList(liveShopListItems);
                                        // Each update clears its own invoice list on success and
                                        // calls updateUI.
                                        updateSubcourseShoppingList(shopListItems);

                                        // The invoice is built from the invoice lists passed in
                                        // here; its adapters copy the rows before the updates
                                        // above clear these lists.
                                        showAllInvoiceDialog(subscriptions, invoiceItems, liveSubscriptions, liveInvoiceItems);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Expands grouped rows into one subscription per shoplist entry, writes them as a batch, then
     * shows the subcourse invoice and confirms the shoplist entries.
     */
    private void ConfirmSubcourseShoplists(final List<InvoiceItem> invoiceItems) {
        subscriptions.clear();
        // convert InvoiceItems --> SubcourseSubscriptionItems
        for (InvoiceItem invoiceItem: invoiceItems) {
            for (int i = 0; i < invoiceItem.getShopListIdList().size(); i++) {
                SubcourseSubscriptionItem subscription = new SubcourseSubscriptionItem();

                subscription.setUserId(user.getUId());
                subscription.setShopListId(invoiceItem.getShopListIdList().get(i));
                subscription.setCourseId(invoiceItem.getCourseId());
                subscription.setSubcourseId(invoiceItem.getSubcourseIdList().get(i));
                subscription.setCreatorId(invoiceItem.getCreatorId());
                subscription.setState("Pending");
                subscription.setUserPhone(user.getPhoneNumber());
                subscription.setUserName(user.getUsername());
                subscription.setCreationTimeStamp(Models.getTime());

                subscriptions.add(subscription);

                Log.e(TAG, "onCallback: ADDING SUBCOURSE SUBSCRIPTION ITEM (SIZE) = " + subscriptions.size());
            }
        }

        // Like the other confirm paths, the invoice and confirmation steps run only on success.
        SubcourseSubscriptionManger.addSubscriptionBatch(subscriptions, new SubcourseSubscriptionManger.AddSubscriptionBatchCallback() {
            @Override
            public void onCallback(int status) {
                if (status == 0) {
                    // The dialog is shown before updateSubcourseShoppingList runs, so it binds to
                    // the rows as they stand before the confirmation update clears them.
                    showSubcourseInvoiceDialog(subscriptions, invoiceItems);
                    updateSubcourseShoppingList(shopListItems);
                }
            }
        });
    }

    /**
     * Builds a one-column vertical layout and a new ShopListAdapter over the given list each time;
     * the adapter keeps the list reference, so later changes to invoiceItems show up after a
     * notify call.
     */
    private void initShopListRecyclerView(List<InvoiceItem> invoiceItems) {
        //creating the staggered grid layout manager for the RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        shopListItemRV.setLayoutManager(staggeredGridLayoutManager);

        //getting the ShopListAdapter
        shopListAdapter = new ShopListAdapter(getContext(), invoiceItems, this);
        //setting adapter to the RecyclerView
        shopListItemRV.setAdapter(shopListAdapter);
        // The adapter is stored in a field because onRemoveButtonClick and
        // updateSubcourseShoppingList notify it later.
        shopListAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the subcourse list but with one horizontal row, so live items scroll sideways.
     */
    private void initLiveShopListRecyclerView(List<LiveInvoiceItem> liveInvoiceItems) {
        //creating the staggered grid layout manager for the RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL);
        // A StaggeredGridLayoutManager with one span acts as a plain linear list in the given
        // direction.
        liveShoplistRV.setLayoutManager(staggeredGridLayoutManager);

        //getting the LiveShoplistAdapter
        liveShoplistAdapter = new LiveShoplistAdapter(getContext(), liveInvoiceItems, this);
        //setting adapter to the RecyclerView
        liveShoplistRV.setAdapter(liveShoplistAdapter);
        liveShoplistAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty-cart layout and disables checkout only when both lists are null or empty;
     * any item in either list shows the list and enables checkout.
     */
    private void updateUI(List<InvoiceItem> invoiceItems, List<LiveInvoiceItem> liveInvoiceItems) {
        // One live item and zero subcourse items still counts as non-empty, so checkout is enabled
        // and the subcourse title and list are shown.
        if ((invoiceItems == null || invoiceItems.isEmpty())
                && (liveInvoiceItems == null || liveInvoiceItems.isEmpty())) { // both lists are empty
            // update shoplist layout ui
            emptyCartLayout.setVisibility(View.VISIBLE);
            shopListTitleTV.setVisibility(View.INVISIBLE);
            shopListItemRV.setVisibility(View.INVISIBLE);

            // update checkout button ui to disabled
            proceedToCheckoutBtn.setBackgroundResource(R.drawable.buttons_bg_disabled);
            proceedToCheckoutBtn.setClickable(false);
        } else {
            // update shoplist layout ui
            emptyCartLayout.setVisibility(View.INVISIBLE);
            shopListTitleTV.setVisibility(View.VISIBLE);
            shopListItemRV.setVisibility(View.VISIBLE);

            // update checkout button ui to enabled
            proceedToCheckoutBtn.setBackgroundResource(R.drawable.buttons_bg);
            proceedToCheckoutBtn.setClickable(true);
        }

        // Both adapters are rebuilt on every call, so the fields shopListAdapter and
        // liveShoplistAdapter always point at the latest adapters.
        initShopListRecyclerView(invoiceItems);
        initLiveShopListRecyclerView(liveInvoiceItems);
    }

    /**
     * Fills the shared invoice layout with live rows only, the current date, the user's details
     * and the summed live total.
     */
    private void showLiveInvoiceDialog(List<LiveSubscriptionItem> subscriptions,
                                       List<LiveInvoiceItem> liveInvoiceItems) {
        invoiceDialog = new Dialog(getActivity());
        invoiceDialog.setCancelable(true);
        invoiceDialog.setContentView(R.layout.invoice_dialog_layout);

        dateTV = invoiceDialog.findViewById(R.id.date_tv_invoice_dialog);
        invoiceIdTV = invoiceDialog.findViewById(R.id.invoice_id_tv_invoice_dialog);
        usernameTV = invoiceDialog.findViewById(R.id.username_tv_invoice_dialog);
        userPhoneTV = invoiceDialog.findViewById(R.id.userphone_tv_invoice_dialog);
        totalPriceTV = invoiceDialog.findViewById(R.id.total_price_tv_invoice_dialog);
        subsListRV = invoiceDialog.findViewById(R.id.subscription_list_rv_invoice_dialog);
        liveSubsListRV = invoiceDialog.findViewById(R.id.live_subscription_rv_invoice_dialog);

        // show only live courses
        subsListRV.setVisibility(View.GONE);
        // The subcourse list is GONE, so it takes no space in the invoice layout.
        liveSubsListRV.setVisibility(View.VISIBLE);
        initSimpleLiveSubsListRecyclerView(liveInvoiceItems);

        dateTV.setText(getDate());
        // The invoice-id field shows the user id of the first subscription; get(0) needs at least
        // one, which holds because this runs only when liveInvoiceItems was non-empty.
        invoiceIdTV.setText(subscriptions.get(0).getUserId());
        usernameTV.setText(user.getUsername());
        userPhoneTV.setText(subscriptions.get(0).getUserPhone());

        // Sums the live prices, for example "120" and "80" give "200 EGP ".
        String totalText = getLiveSubscriptionSumPrice(liveInvoiceItems) + CURRENCY;
        totalPriceTV.setText(totalText);

        screenshotBtn = invoiceDialog.findViewById(R.id.screenshot_btn_invoice_dialog);
        screenshotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });

        // A transparent window background lets the layout's own shape show around its edges.
        invoiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        invoiceDialog.show();
    }

    /**
     * Same layout as the other invoices with both lists shown, the total covering subcourse and
     * live rows together.
     */
    private void showAllInvoiceDialog(List<SubcourseSubscriptionItem> subscriptions, List<InvoiceItem> invoiceItems,
                                      List<LiveSubscriptionItem> liveSubscriptions, List<LiveInvoiceItem> liveInvoiceItems) {
        invoiceDialog = new Dialog(getActivity());
        invoiceDialog.setCancelable(true);
        invoiceDialog.setContentView(R.layout.invoice_dialog_layout);

        dateTV = invoiceDialog.findViewById(R.id.date_tv_invoice_dialog);
        invoiceIdTV = invoiceDialog.findViewById(R.id.invoice_id_tv_invoice_dialog);
        usernameTV = invoiceDialog.findViewById(R.id.username_tv_invoice_dialog);
        userPhoneTV = invoiceDialog.findViewById(R.id.userphone_tv_invoice_dialog);
        totalPriceTV = invoiceDialog.findViewById(R.id.total_price_tv_invoice_dialog);
        subsListRV = invoiceDialog.findViewById(R.id.subscription_list_rv_invoice_dialog);
        liveSubsListRV = invoiceDialog.findViewById(R.id.live_subscription_rv_invoice_dialog);

        // Both lists are visible and each gets its own simple adapter.
        subsListRV.setVisibility(View.VISIBLE);
        liveSubsListRV.setVisibility(View.VISIBLE);
        initSimpleLiveSubsListRecyclerView(liveInvoiceItems);
        initSimpleSubsListRecyclerView(invoiceItems);

        dateTV.setText(getDate());
        invoiceIdTV.setText(subscriptions.get(0).getUserId());
        usernameTV.setText(user.getUsername());
        userPhoneTV.setText(subscriptions.get(0).getUserPhone());

        // Adds grouped subcourse totals and live prices, so "150" plus "200" shows "350 EGP ".
        String totalText = getAllSubscriptionSumPrice(invoiceItems, liveInvoiceItems) + CURRENCY;
        totalPriceTV.setText(totalText);

        screenshotBtn = invoiceDialog.findViewById(R.id.screenshot_btn_invoice_dialog);
        screenshotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });

        invoiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        invoiceDialog.show();
    }

    /**
     * Same layout with only the subcourse list shown; here the name is taken from the first
     * subscription rather than from the user field.
     */
    private void showSubcourseInvoiceDialog(List<SubcourseSubscriptionItem> subscriptions,
                                            List<InvoiceItem> invoiceItems) {
        invoiceDialog = new Dialog(getActivity());
        invoiceDialog.setCancelable(true);
        invoiceDialog.setContentView(R.layout.invoice_dialog_layout);

        dateTV = invoiceDialog.findViewById(R.id.date_tv_invoice_dialog);
        invoiceIdTV = invoiceDialog.findViewById(R.id.invoice_id_tv_invoice_dialog);
        usernameTV = invoiceDialog.findViewById(R.id.username_tv_invoice_dialog);
        userPhoneTV = invoiceDialog.findViewById(R.id.userphone_tv_invoice_dialog);
        totalPriceTV = invoiceDialog.findViewById(R.id.total_price_tv_invoice_dialog);
        subsListRV = invoiceDialog.findViewById(R.id.subscription_list_rv_invoice_dialog);
        liveSubsListRV = invoiceDialog.findViewById(R.id.live_subscription_rv_invoice_dialog);

        // show only subcourses
        subsListRV.setVisibility(View.VISIBLE);
        liveSubsListRV.setVisibility(View.GONE);
        initSimpleSubsListRecyclerView(invoiceItems);

        dateTV.setText(getDate());
        invoiceIdTV.setText(subscriptions.get(0).getUserId());
        // Every subscription copies user.getUsername(), so the first one holds the same name.
        usernameTV.setText(subscriptions.get(0).getUserName());
        userPhoneTV.setText(subscriptions.get(0).getUserPhone());

        String totalText = getSubscriptionSumPrice(invoiceItems) + CURRENCY;
        totalPriceTV.setText(totalText);

        screenshotBtn = invoiceDialog.findViewById(R.id.screenshot_btn_invoice_dialog);
        screenshotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });

        invoiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        invoiceDialog.show();
    }

    /**
     * Draws the current invoice dialog's root view into a bitmap, saves it as a JPEG under the
     * app's external files folder and opens it in a viewer.
     */
    private void takeScreenshot() {
        try {
            // getExternalFilesDir(null) is app-specific storage, so no storage permission is
            // needed to write there.
            File mPath = new File(getContext().getExternalFilesDir(null), "Edu_Live");
            if (!mPath.exists()) mPath.mkdir();

            // The file name starts with Date.toString(), which contains spaces and colons,
            // followed by a fixed suffix.
            String path = mPath + "/" + Calendar.getInstance().getTime().toString() + "_EDU_LIVE_RECIEPT.jpg";

            // create bitmap screen capture
            View v1 = invoiceDialog.getWindow().getDecorView().getRootView();
            // The drawing cache is turned on only long enough to copy it into a separate bitmap,
            // then turned off again.
            v1.setDrawingCacheEnabled(true);
            // Copying with createBitmap keeps the image valid after the cache is released on the
            // next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(path);

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imageFile);
                // JPEG quality ranges 0 to 100; 90 keeps the receipt readable at a smaller file
                // size.
                int quality = 90;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
                outputStream.close();

                // The viewer is launched only after the stream is flushed and closed, so it opens
                // a complete file.
                openScreenshot(imageFile);

                Toast.makeText(getContext(), "Screenshot Saved", Toast.LENGTH_LONG).show();
            } catch (FileNotFoundException e) {
                Log.e(TAG, "takeScreenshot: " + e.toString() );
            } catch (IOException e) {
                Log.e(TAG, "takeScreenshot: " + e.toString() );
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Read-only list of subcourse rows for the invoice dialog; the adapter gets no remove
     * listener.
     */
    private void initSimpleSubsListRecyclerView(List<InvoiceItem> invoiceItems) {
        //creating the staggered grid layout manager for the RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        subsListRV.setLayoutManager(staggeredGridLayoutManager);

        //getting the SimpleSubscriptionAdapter; it gets its own copy of the rows, since the
        // confirmation clears the cart's list while the invoice is still shown
        SimpleSubscriptionAdapter shopListAdapter = new SimpleSubscriptionAdapter(getContext(), new ArrayList<>(invoiceItems));
        //setting adapter to the RecyclerView
        subsListRV.setAdapter(shopListAdapter);
        shopListAdapter.notifyDataSetChanged();
    }

    /**
     * Read-only list of live rows for the invoice dialog, also laid out vertically.
     */
    private void initSimpleLiveSubsListRecyclerView(List<LiveInvoiceItem> invoiceItems) {
        //creating the staggered grid layout manager for the RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        liveSubsListRV.setLayoutManager(staggeredGridLayoutManager);

        //getting the SimpleLiveSubscriptionAdapter, over its own copy of the rows
        SimpleLiveSubscriptionAdapter shopListAdapter = new SimpleLiveSubscriptionAdapter(getContext(), new ArrayList<>(invoiceItems));
        //setting adapter to the RecyclerView
        liveSubsListRV.setAdapter(shopListAdapter);
        shopListAdapter.notifyDataSetChanged();
    }

    /**
     * Sums each row's stored total; rows are already grouped per course, so no entry is counted
     * twice.
     */
    private int getSubscriptionSumPrice(List<InvoiceItem> invoiceItems) {
        int sum = 0;
        for(InvoiceItem item: invoiceItems) {
            sum += Integer.parseInt(item.getTotalPrice());
        }

        return sum;
    }

    /**
     * Sums live prices; each price string must parse as an int.
     */
    private int getLiveSubscriptionSumPrice(List<LiveInvoiceItem> liveInvoiceItems) {
        int sum = 0;
        for(LiveInvoiceItem item: liveInvoiceItems) {
            sum += Integer.parseInt(item.getTotalPrice());
        }

        return sum;
    }

    /**
     * Adds both kinds of totals in one int; for example subcourse "150" and live "200" give 350.
     */
    private int getAllSubscriptionSumPrice(List<InvoiceItem> invoiceItems, List<LiveInvoiceItem> liveInvoiceItems) {
        int sum = 0;
        for(InvoiceItem item: invoiceItems) {
            sum += Integer.parseInt(item.getTotalPrice());
        }

        for(LiveInvoiceItem item: liveInvoiceItems) {
            sum += Integer.parseInt(item.getTotalPrice());
        }

        return sum;
    }

    /**
     * Today's date for the invoice header, as two-digit day, month and year separated by dots.
     */
    private String getDate() {
        // yy keeps only the last two digits of the year.
        String pattern = "dd.MM.yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());

        return date;
    }

    /**
     * Marks the fetched subcourse shoplist entries confirmed, then clears the invoice rows and
     * redraws, which can switch the screen to the empty-cart layout.
     */
    private void updateSubcourseShoppingList(List<SubcourseShopListItem> shopListItems) {
        SubcourseShopListManager.updateShopListItemsToConfirmed(shopListItems, new SubcourseShopListManager.ConfirmShoplistsCallback() {
            @Override
            public void onCallback(int status) {
                if(status == 0) {
                    // Cleared in place, so the cart's adapter now sees it empty; the invoice
                    // dialog's adapters hold their own copies.
                    invoiceItems.clear();
                    shopListAdapter.notifyDataSetChanged();

                    updateUI(invoiceItems, liveInvoiceItems);
                }
            }
        });
    }

    /**
     * Marks the fetched live shoplist entries confirmed, then clears the live rows and redraws.
     */
    private void updateLiveShoppingList(List<LiveShopListItem> liveShopListItems) {
        LiveShoplistManager.updateShopListItemsToConfirmed(liveShopListItems, new LiveShoplistManager.ConfirmLiveShoplistsCallback() {
            @Override
            public void onCallback(int status) {
                if(status == 0) {
                    // Cleared in place; nothing changes if the status is non-zero, so the rows
                    // stay visible.
                    liveInvoiceItems.clear();
                    liveShoplistAdapter.notifyDataSetChanged();

                    updateUI(invoiceItems, liveInvoiceItems);
                }
            }
        });
    }
}
