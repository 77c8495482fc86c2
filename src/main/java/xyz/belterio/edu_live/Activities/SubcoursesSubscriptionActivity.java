/*
 * Presents one course's subcourses and its optional live session for purchase, then records the
 * chosen items as pending shoplist entries. onCreate reads the course and user from the launching
 * intent and fetches the subcourses, then the course's live session, in nested callbacks. Only
 * after both succeed does it bind the list and set the confirm button through updateSubcoursesUI.
 * Subcourse selections sit in the adapter and the live choice in liveBtnClickedFlag, while the
 * running total is kept as integer text in totalPriceTV. On confirm, existing shoplist and
 * subscription records are looked up per item, and int flags carry state between these callbacks
 * and the dialogs that reset them.
 */
package xyz.belterio.edu_live.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xyz.belterio.edu_live.Adapters.SubscribeSubcourseAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.LiveSessionItem;
import xyz.belterio.edu_live.NewModels.LiveShopListItem;
import xyz.belterio.edu_live.NewModels.LiveSubscriptionItem;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uSubcourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.LiveSessionManager;
import xyz.belterio.edu_live.Utility.LiveShoplistManager;
import xyz.belterio.edu_live.Utility.LiveSubscriptionManager;
import xyz.belterio.edu_live.Utility.SubcourseManager;
import xyz.belterio.edu_live.Utility.SubcourseShopListManager;
import xyz.belterio.edu_live.Utility.SubcourseSubscriptionManger;

public class SubcoursesSubscriptionActivity extends LocalizationActivity {

  private static final String TAG = "SubcoursesSubscription";
  /**
   * Set to 1 once a selected subcourse is found pending in the shoplist or already subscribed;
   * while it is 1, confirm stops with the "remove already booked" message. Only the neutral button
   * of showShoplistFoundDialog or showSubscriptionFoundDialog sets it back to 0.
   */
  private int subcoursePreviouslyBookedFlag = 0;
  /**
   * 1 while the live session is in the selection and 0 otherwise. The live button toggles it and
   * adds or subtracts the live price each time, so the flag and the total must change together.
   */
  private int liveBtnClickedFlag = 0;
  /**
   * Live counterpart of subcoursePreviouslyBookedFlag, reset only by the neutral buttons of the
   * two live dialogs.
   */
  private int livePreviouslyBookedFlag = 0;
  /**
   * Set by updateSubcoursesUI to 1 when the course has no subcourses. In that case the adapter is
   * never created, so confirm must not touch it.
   */
  private int noSubcoursesFlag = 0;

  private ConstraintLayout liveSubscriptionBtn;
  private ImageView liveBookedIM;
  private TextView pressToAddOrRemoveTV;
  private TextView livePriceTV;

  private RecyclerView subscourseSubsRV;
  private ImageView backBtn;
  private TextView totalPriceTV;
  private TextView emptySubcoursesTV;
  private Button confirmSelectionBtn;
  private AlertDialog.Builder alertDialog;
  private ProgressDialog progressDialog;
  private Intent subcourseIntent;
  private SubscribeSubcourseAdapter subscribeSubcourseAdapter;
  private String creatorId;
  private uCourse currentCourse;
  private User user;
  /**
   * Assigned only when the fetched live session has a non-null id, the same case in which the live
   * button is made visible; the live click handlers read its price.
   */
  private LiveSessionItem courseLiveSession;

  @Override protected void attachBaseContext(Context newBase) {
    // Passes a fixed Arabic Locale to ContextUtils.updateLocale before the base context is
    // attached, so the device language is not consulted here.
    super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subcourses_subscription);

    liveSubscriptionBtn = findViewById(R.id.live_subscription_layout);
    liveBookedIM = findViewById(R.id.live_booked_image_subs_pg);
    pressToAddOrRemoveTV = findViewById(R.id.press_here_to_add_remove_tv_subs_pg);
    livePriceTV = findViewById(R.id.live_price_tv_subs_pg);

    backBtn = findViewById(R.id.back_btn_subcourses_subscription);
    subscourseSubsRV = findViewById(R.id.subcourses_recycler_view_subs_pg);
    totalPriceTV = findViewById(R.id.total_price_tv_ss);
    emptySubcoursesTV = findViewById(R.id.empty_subcoutses_tv_subs_pg);
    confirmSelectionBtn = findViewById(R.id.confrim_selection_btn_ss);

    // The user comes from Models.getUser_2() first. getIntentExtras then replaces it if the intent
    // carries a "user" extra, so the intent wins when both exist.
    if (Models.getUser_2() != null) user = Models.getUser_2();
    subcourseIntent = getIntent();
    // Must run before the log below. currentCourse is only set from the "course" extra, and
    // without that extra it stays null and toString throws.
    getIntentExtras();

    Log.e(TAG, "onCreate: current Course = " + currentCourse.toString());

    // The dialog cannot be cancelled, so every ending branch of the two lookups below has to
    // dismiss it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getResources().getString(R.string.loading_list));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    progressDialog.show();

    // Subcourses are fetched first and the live session only after they succeed. The list is then
    // handed to updateSubcoursesUI together with the session, or with null when the session has no
    // id. Flag 0 means success and 1 means failure.
    SubcourseManager.getAllSubcourses(currentCourse.getId(), new SubcourseManager.GetAllSubcourseCallback() {
      @Override public void onCallback(List<uSubcourse> subcourses, int flag) {
        if(flag == 0) {
          //successfully got subcourses list
          LiveSessionManager.getLiveSessionForCourse(currentCourse.getId(), currentCourse.getCreatorId()
              , new LiveSessionManager.GetLiveSessionCallback() {
                @Override public void onCallback(LiveSessionItem courseLiveSessionItem, int flag) {
                  if(flag == 0){
                    // A session with a null id means the course has no live session. The button is
                    // hidden and null is passed on, which updateSubcoursesUI treats as having no
                    // live option.
                    if (courseLiveSessionItem.getId() != null){
                      courseLiveSession = courseLiveSessionItem;
                      liveSubscriptionBtn.setVisibility(View.VISIBLE);
                      livePriceTV.setText(courseLiveSessionItem.getLivePrice());
                      updateSubcoursesUI(subcourses, courseLiveSessionItem);
                    }
                    else{
                      liveSubscriptionBtn.setVisibility(View.GONE);
                      updateSubcoursesUI(subcourses, null);
                    }
                    progressDialog.dismiss();
                  }
                  else {
                    // On a failed live lookup only the error is shown. updateSubcoursesUI is not
                    // called, so the subcourse list stays unbound.
                    progressDialog.dismiss();
                    liveSubscriptionBtn.setVisibility(View.GONE);
                    Snackbar.make(findViewById(R.id.subcourses_subs_view),
                        getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT)
                        .show();
                  }
                }
              });
        }
        else if(flag == 1){
          progressDialog.dismiss();
          Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
        }
      }
    });

    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showBackDialog();
      }
    });

    liveSubscriptionBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Adding the live session asks for confirmation first; removing it (flag 1) happens
        // straight away with no dialog.
        if(liveBtnClickedFlag == 0){
          alertDialog = new AlertDialog.Builder(SubcoursesSubscriptionActivity.this, R.style.AlertDialog);
          alertDialog.setTitle(getResources().getString(R.string.dialog_caution_title));
          alertDialog.setMessage(getResources().getString(R.string.dialog_add_live_to_cart_confirmation));

          alertDialog.setPositiveButton(getResources().getString(R.string.dialog_positive)
              , new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  liveSubscriptionBtn.setBackgroundResource(R.drawable.live_subscription_booked_bg);
                  liveBookedIM.setVisibility(View.VISIBLE);
                  pressToAddOrRemoveTV.setText(getResources().getString(R.string.subs_live_session_press_to_remove));
                  pressToAddOrRemoveTV.setTextColor(getResources().getColor(R.color.zm_red));
                  liveBtnClickedFlag = 1;

                  // The total and the live price are both read with Integer.parseInt, so both must
                  // be whole-number text. For example, a total of "300" and a live price of "150"
                  // become "450".
                  totalPriceTV.setText(String.valueOf(Integer.parseInt(totalPriceTV.getText().toString())+Integer.parseInt(courseLiveSession.getLivePrice())));
                  Log.e(TAG, "onClick: LIVE SELECTED = " + liveBtnClickedFlag);
                  dialog.dismiss();
                }});

          alertDialog.setNegativeButton(getResources().getString(R.string.dialog_negative)
              , new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
          alertDialog.create().show();
        }
        else{
          liveSubscriptionBtn.setBackgroundResource(R.drawable.live_subscription_bg);
          liveBookedIM.setVisibility(View.GONE);
          pressToAddOrRemoveTV.setText(getResources().getString(R.string.subs_live_session_press_to_add));
          pressToAddOrRemoveTV.setTextColor(getResources().getColor(R.color.colorButtonGradientHigh));
          // Undoes the addition made on confirm, so "450" minus "150" gives back "300".
          totalPriceTV.setText(String.valueOf(Integer.parseInt(totalPriceTV.getText().toString())-Integer.parseInt(courseLiveSession.getLivePrice())));
          liveBtnClickedFlag = 0;
        }
      }
    });

    confirmSelectionBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A fresh dialog replaces the field. Both the subcourse and the live branches below
        // dismiss this same instance from their callbacks.
        progressDialog = new ProgressDialog(SubcoursesSubscriptionActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        //getting all selected subcourses from adapter
        HashMap<Integer, String> subcoursesSelected = new HashMap<>();
        // With no subcourses the map stays empty, so the isEmpty test below short-circuits before
        // the adapter, which was never created, is reached. A null from getSubcoursesSelected goes
        // to the else branch.
        if(noSubcoursesFlag == 0 && subscribeSubcourseAdapter != null) subcoursesSelected = subscribeSubcourseAdapter.getSubcoursesSelected();

        if(subcoursesSelected != null){
          // Stops only when no subcourse is selected and the live session is not selected either.
          // With the live session chosen, an empty subcourse selection still goes on to the live
          // checks. An adapter total of 0 counts as no selection.
          if(subcoursesSelected.isEmpty() || subscribeSubcourseAdapter.getTotalPrice() == 0){
            if(liveBtnClickedFlag == 0){
              Snackbar.make(findViewById(R.id.subcourses_subs_view),
                  getResources().getString(R.string.snackbar_no_subcourse_selection), Snackbar.LENGTH_SHORT).show();
              progressDialog.dismiss();
              return;
            }
          }
        }
        else{
          if(liveBtnClickedFlag == 0){
            Snackbar.make(findViewById(R.id.subcourses_subs_view),
                getResources().getString(R.string.TClass_no_subcourses), Snackbar.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
          }
        }

        // Each selected subcourse gets its own asynchronous shoplist lookup. The loop only issues
        // the calls, and the live check below starts without waiting for their answers.
        if(noSubcoursesFlag == 0) {
          //Check whether the selected subcourses are already in the shoplist
          if(subcoursePreviouslyBookedFlag == 0){
            // The key is the subcourse's list position, shown 1-based in dialogs and passed to
            // getSubcoursePrice. The value is its id, used for the lookups and for the new
            // shoplist item.
            for(Map.Entry<Integer, String> subcourse : subcoursesSelected.entrySet()){ //subcourse key is given to showShoplistFoundDialog
              if(subcoursePreviouslyBookedFlag == 0){

                // The first returned shoplist item decides the outcome. "Pending" shows the
                // shoplist dialog, "Confirmed" goes on to look for a subscription, and an empty
                // result creates a new pending item.
                SubcourseShopListManager.checkSameShoplistItemAvaialable(user.getUId(), subcourse.getValue(), new SubcourseShopListManager.GetUserShoplistsCallback() {
                  @Override public void onCallback(List<SubcourseShopListItem> shoplistItems, int flag) {
                    if(flag == 0){ //get previous items success
                      if(!shoplistItems.isEmpty()){
                        progressDialog.dismiss();
                        String shoplistState = shoplistItems.get(0).getState();
                        if(TextUtils.equals(shoplistState, "Pending")){
                          //Present alert
                          showShoplistFoundDialog(subcourse.getKey());
                          subcoursePreviouslyBookedFlag = 1;
                        }
                        else if(TextUtils.equals(shoplistState, "Confirmed")){
                          //Check if subscription is confirmed or not
                          if(subcoursePreviouslyBookedFlag != 0){
                            progressDialog.dismiss();
                            return;
                          }

                          // For a confirmed shoplist item, a found subscription is reported with
                          // its own state. When no subscription is found, nothing further happens
                          // here.
                          SubcourseSubscriptionManger.checkSameSubscriptionAvaialable(user.getUId(), subcourse.getValue(), new SubcourseSubscriptionManger.GetUserSubscriptionsCallback() {
                            @Override public void onCallback(List<SubcourseSubscriptionItem> subscriptions, int flag) {
                              if(flag == 0){
                                if(!subscriptions.isEmpty()){
                                  progressDialog.dismiss();
                                  showSubscriptionFoundDialog(subcourse.getKey(), subscriptions.get(0).getState());
                                  subcoursePreviouslyBookedFlag = 1;
                                }
                              }
                            }
                          });
                        }
                      }
                      else{
                        //Need to add item in shoplist
                        Log.e(TAG, "onCallback: Creating New Shoplist");
                        // The new item takes the creator id from the intent extra and the price
                        // from the adapter by the subcourse's position, with state "Pending" and
                        // the time from Models.getTime().
                        SubcourseShopListItem shopListItem = new SubcourseShopListItem();
                        shopListItem.setUserId(user.getUId());
                        shopListItem.setCourseId(currentCourse.getId());
                        shopListItem.setSubcourseId(subcourse.getValue());
                        shopListItem.setCreatorId(creatorId);
                        shopListItem.setState("Pending");
                        shopListItem.setPrice(subscribeSubcourseAdapter.getSubcoursePrice(subcourse.getKey()));
                        shopListItem.setCreationTimeStamp(Models.getTime());

                        SubcourseShopListManager.addShoplistItem(shopListItem, new SubcourseShopListManager.AddShoplistCallback() {
                          @Override public void onCallback(SubcourseShopListItem subcourseShopListItem, int flag) {
                            if(flag == 0){
                              progressDialog.dismiss();
                              Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.snakebar_subcourse_added_to_shoplist), Snackbar.LENGTH_SHORT)
                                  .show();
                            }
                            else{
                              progressDialog.dismiss();
                              Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
                            }
                          }
                        });
                      }
                    }
                    else{
                      progressDialog.dismiss();
                      Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
                    }
                  }
                });
              }
              else{
                // Reached when the flag is already 1 at this point of the loop. Returning leaves
                // onClick entirely, so the live check below is skipped too.
                progressDialog.dismiss();
                return;
              }
            }
          }
          else{
            // The found dialogs cannot be cancelled, so only their neutral button clears the flag
            // that sends every later confirm to this branch.
            progressDialog.dismiss();
            Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.snakebar_remove_already_booked_subcourse), Snackbar.LENGTH_SHORT).show();
            return;
          }
        }
        // Runs once the subcourse lookups have been issued, not once they have finished, so both
        // flows may be in flight at the same time.
        if(liveBtnClickedFlag == 1){
          //Check if live was previously booked
          if(livePreviouslyBookedFlag == 0){
            // Mirrors the subcourse flow for the course's live session. It looks up the user's
            // live shoplist item for this course and branches on that item's state.
            LiveShoplistManager.checkSameLiveShoplistItemAvaialable(user.getUId(), currentCourse.getId(), new LiveShoplistManager.GetUserLiveShoplistsCallback() {
              @Override public void onCallback(List<LiveShopListItem> liveShopListItems, int flag) {
                if(flag == 0){
                  if(!liveShopListItems.isEmpty()){
                    String shoplistState = liveShopListItems.get(0).getState();
                    String liveShopListID = liveShopListItems.get(0).getId();
                    if(TextUtils.equals(shoplistState, "Pending")){
                      //Present alert
                      progressDialog.dismiss();
                      showLiveShoplistFoundDialog();
                      livePreviouslyBookedFlag = 1;
                    }
                    else if(TextUtils.equals(shoplistState, "Confirmed")){
                      //Check if subscription is confirmed or not
                      if(livePreviouslyBookedFlag != 0){
                        progressDialog.dismiss();
                        return;
                      }

                      // The live subscription lookup also takes the id of the confirmed shoplist
                      // item found above.
                      LiveSubscriptionManager.checkSameLiveSubscriptionAvaialable(user.getUId(), currentCourse.getId(), liveShopListID, new LiveSubscriptionManager.GetUserLiveSubscriptionsCallback() {
                        @Override public void onCallback(List<LiveSubscriptionItem> subscriptions, int flag) {
                          if(flag == 0){
                            if(!subscriptions.isEmpty()){
                              progressDialog.dismiss();
                              showLiveSubscriptionFoundDialog(subscriptions.get(0).getState());
                              livePreviouslyBookedFlag = 1;
                            }
                            else progressDialog.dismiss();
                          }
                          else{
                            progressDialog.dismiss();
                            Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
                          }
                        }
                      });
                    }
                    else{
                      // Any state other than "Pending" or "Confirmed" just ends the wait, with no
                      // message.
                      progressDialog.dismiss();
                    }
                  }
                  else{
                    //Creating A New Live Shoplist
                    Log.e(TAG, "onCallback: Creating A New Live Shoplist");
                    LiveShopListItem shopListItem = new LiveShopListItem();
                    shopListItem.setId("");
                    shopListItem.setUserId(user.getUId());
                    shopListItem.setCourseId(currentCourse.getId());
                    // Unlike subcourse items, the creator id comes from the course object rather
                    // than the "creatorId" extra. The price is the session's live price string.
                    shopListItem.setCreatorId(currentCourse.getCreatorId());
                    shopListItem.setState("Pending");
                    shopListItem.setPrice(courseLiveSession.getLivePrice());
                    shopListItem.setCreationTimeStamp(Models.getTime());
                    LiveShoplistManager.addLiveShoplistItem(shopListItem, new LiveShoplistManager.AddLiveShoplistCallback() {
                      @Override public void onCallback(LiveShopListItem liveShopListItem, int flag) {
                        if(flag == 0){
                          progressDialog.dismiss();
                          Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.snakebar_live_added_to_shoplist), Snackbar.LENGTH_SHORT)
                              .show();
                        }
                        else{
                          progressDialog.dismiss();
                          Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
                        }
                      }
                    });
                  }
                }
                else{
                  progressDialog.dismiss();
                  Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show();
                }
              }
            });
          }
          else{
            // livePreviouslyBookedFlag is still 1 from an earlier confirm. Only the neutral button
            // of a live dialog clears it.
            progressDialog.dismiss();
            Snackbar.make(findViewById(R.id.subcourses_subs_view), getResources().getString(R.string.snakebar_remove_already_booked_live), Snackbar.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  @Override protected void onDestroy() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  private void initSubcoursesRecyclerView(List<uSubcourse> subcourses) {
    // A vertical StaggeredGridLayoutManager with one span lays the subcourses out as a single
    // column.
    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    subscourseSubsRV.setLayoutManager(gridLayoutManager);
    // The adapter receives totalPriceTV, the same view whose text the live button parses and
    // rewrites. Any text written there must therefore stay an integer for that arithmetic.
    subscribeSubcourseAdapter = new SubscribeSubcourseAdapter(getApplicationContext(), subcourses, totalPriceTV);
    subscourseSubsRV.setAdapter(subscribeSubcourseAdapter);
    subscribeSubcourseAdapter.notifyDataSetChanged();
  }

  private void showBackDialog() {
    // Shows no dialog: it goes back at once through onBackPressed and then calls finish().
    onBackPressed();
    finish();
  }

  /**
   * Shown when a selected subcourse already has a pending shoplist item. The message names the
   * subcourse 1-based, so index 0 becomes "Subcourse: 1". The neutral button clears
   * subcoursePreviouslyBookedFlag so the next confirm checks again.
   */
  private void showShoplistFoundDialog(int subcourseIndex) {
    alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
    alertDialog.setTitle(getResources().getString(R.string.shoplist_fount_alert_title));
    alertDialog.setMessage(getResources().getString(R.string.shoplist_fount_alert_msg) +
        "\nSubcourse: " + (subcourseIndex+1));
    alertDialog.setCancelable(false);
    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        subcoursePreviouslyBookedFlag = 0;
        dialog.dismiss();
      }
    });
    alertDialog.create().show();
  }

  /**
   * Live counterpart of showShoplistFoundDialog; its neutral button clears
   * livePreviouslyBookedFlag so the next confirm checks the live session again.
   */
  private void showLiveShoplistFoundDialog() {
    alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
    alertDialog.setTitle(getResources().getString(R.string.shoplist_fount_alert_title));
    alertDialog.setMessage(getResources().getString(R.string.live_shoplist_fount_alert_msg));
    alertDialog.setCancelable(false);
    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        livePreviouslyBookedFlag = 0;
        dialog.dismiss();
      }
    });
    alertDialog.create().show();
  }

  /**
   * The message depends on the subscription state. Any state other than "Pending" or "Confirmed"
   * leaves the dialog with a title only.
   */
  private void showSubscriptionFoundDialog(int subcourseIndex, String state) {
    alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
    alertDialog.setTitle(getResources().getString(R.string.shoplist_fount_alert_title));
    if(TextUtils.equals(state, "Pending"))
      alertDialog.setMessage(getResources().getString(R.string.subscription_pending_found_msg)+
          "\nSubcourse: " + (subcourseIndex+1));
    else if(TextUtils.equals(state, "Confirmed"))
      alertDialog.setMessage(getResources().getString(R.string.subscription_confirmed_found_msg)+
          "\nSubcourse: " + (subcourseIndex+1));
    alertDialog.setCancelable(false);
    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        subcoursePreviouslyBookedFlag = 0;
        dialog.dismiss();
      }
    });
    alertDialog.create().show();
  }

  /**
   * Works like showSubscriptionFoundDialog for the live session, but without a subcourse number,
   * and it clears livePreviouslyBookedFlag instead.
   */
  private void showLiveSubscriptionFoundDialog(String state) {
    alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
    alertDialog.setTitle(getResources().getString(R.string.shoplist_fount_alert_title));
    if(TextUtils.equals(state, "Pending"))
      alertDialog.setMessage(getResources().getString(R.string.live_subscription_pending_found_msg));
    else if(TextUtils.equals(state, "Confirmed"))
      alertDialog.setMessage(getResources().getString(R.string.live_subscription_confirmed_found_msg));
    alertDialog.setCancelable(false);
    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        livePreviouslyBookedFlag = 0;
        dialog.dismiss();
      }
    });
    alertDialog.create().show();
  }

  /**
   * Each extra is read only if present, so a missing one leaves its field unchanged. creatorId and
   * currentCourse stay null, and user keeps the value from Models.
   */
  private void getIntentExtras(){
    if(subcourseIntent.hasExtra("creatorId"))
      creatorId = subcourseIntent.getStringExtra("creatorId");
    if(subcourseIntent.hasExtra("course"))
      currentCourse = (uCourse) subcourseIntent.getSerializableExtra("course");
    if(subcourseIntent.hasExtra("user"))
      user = (User) subcourseIntent.getSerializableExtra("user");
  }

  /**
   * Enables the confirm button when there is at least one subcourse or a live session with a
   * non-empty id, and disables it otherwise. setOnClickListener in onCreate makes the button
   * clickable, so the disabling here holds only if it runs after that listener is set.
   */
  private void updateSubcoursesUI(List<uSubcourse> subcourses, LiveSessionItem liveSessionItem){
    if(subcourses == null || subcourses.isEmpty()){
      if(liveSessionItem == null || liveSessionItem.getId().isEmpty()){
        confirmSelectionBtn.setBackground(getDrawable(R.drawable.buttons_bg_disabled));
        confirmSelectionBtn.setActivated(false);
        confirmSelectionBtn.setClickable(false);
      }
      else{
        confirmSelectionBtn.setBackground(getDrawable(R.drawable.buttons_bg));
        confirmSelectionBtn.setActivated(true);
        confirmSelectionBtn.setClickable(true);
      }
    }
    else{
      confirmSelectionBtn.setBackground(getDrawable(R.drawable.buttons_bg));
      confirmSelectionBtn.setActivated(true);
      confirmSelectionBtn.setClickable(true);
    }

    // Shows either the list or the empty message, and records noSubcoursesFlag, which the confirm
    // handler reads to stay clear of the adapter.
    if(subcourses == null || subcourses.isEmpty()){
      emptySubcoursesTV.setVisibility(View.VISIBLE);
      subscourseSubsRV.setVisibility(View.GONE);
      noSubcoursesFlag = 1;
    }
    else{
      emptySubcoursesTV.setVisibility(View.GONE);
      subscourseSubsRV.setVisibility(View.VISIBLE);
      initSubcoursesRecyclerView(subcourses);
      noSubcoursesFlag = 0;
    }
  }
}
