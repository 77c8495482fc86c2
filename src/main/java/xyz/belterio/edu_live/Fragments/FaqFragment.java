/*
 * Lets the user redeem a voucher code for a subcourse. Pressing the activate button fetches the
 * voucher and checks that it is unused. It then fetches the voucher's subcourse and that
 * subcourse's creator, stores each in the m_ fields and shows their details in place of the code
 * entry. Pressing confirm builds a shop-list item and a subscription item from those fields and
 * the cached user, then sends them with the voucher for activation. A progress dialog reports the
 * result and then resets the screen. The confirm button sits in the details layout, which becomes
 * visible only after all three lookups succeed.
 */
package xyz.belterio.edu_live.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.NewModels.Voucher;
import xyz.belterio.edu_live.NewModels.uSubcourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CreatorManager;
import xyz.belterio.edu_live.Utility.SubcourseManager;
import xyz.belterio.edu_live.Utility.VoucherActivationManager;
import xyz.belterio.edu_live.Utility.VoucherManager;

public class FaqFragment extends Fragment {

    private static final String TAG = "FaqFragment";

    /**
     * This voucher lookup code means success; any other code takes the error toast path.
     */
    private final int VM_SUCCESS = 0;
    /**
     * Holds the last activation result; it is set to 1 before each request and overwritten by the
     * callback's code.
     */
    private int recievedError = 1;

    // Views
    private EditText voucherEntryET;
    private Button activateVoucherBtn;

    private LinearLayout codeLayout;
    private LinearLayout detailsLayout;
    private TextView courseTitleTv;
    private TextView courseDescTv;
    private TextView teacherNameTv;
    private Button confirmActivationBtn;

    // Models
    private Voucher m_voucher;
    private uSubcourse m_subcourse;
    private Creator m_creator;

    //progress dialog
    private ProgressBar progressBar;
    private AlertDialog progressDialog;
    private ImageView statusImage;
    private TextView statusText;

    //handler
    private Handler handler = new Handler();
    public FaqFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_faq, container, false);

        setupViews(view);

        return view;
    }

    private void setupViews(View view){
        voucherEntryET = view.findViewById(R.id.voucher_entryET);
        activateVoucherBtn = view.findViewById(R.id.voucher_activation_btn);

        detailsLayout = view.findViewById(R.id.voucher_info_layout);
        codeLayout = view.findViewById(R.id.vf_code_layout);
        courseDescTv = view.findViewById(R.id.vf_course_desc_tv);
        courseTitleTv = view.findViewById(R.id.vf_course_title_tv);
        teacherNameTv = view.findViewById(R.id.vf_teachername_tv);
        confirmActivationBtn = view.findViewById(R.id.vf_confirm_activation_btn);

        // The details stay hidden until the voucher's subcourse and creator are loaded, which
        // keeps the confirm button out of reach before the m_ fields are set.
        detailsLayout.setVisibility(View.GONE);

        // Hints the keyboard toward an English (US) layout for typing codes.
        voucherEntryET.setImeHintLocales(new LocaleList(new Locale("en", "US")));
        activateVoucherBtn.setOnClickListener(new ActivationClickListener());
        confirmActivationBtn.setOnClickListener(new ConfirmActivationClickListener());

    }
    private class ActivationClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // The keyboard is hidden first; the code sent below is trimmed so stray leading or
            // trailing spaces do not change the lookup.
            hideSoftKeyboard(getActivity());

            // Look up the voucher, validate it, then load its subcourse and creator and show them
            VoucherManager.getVoucher(voucherEntryET.getText().toString().trim(), new VoucherManager.GetVoucherCbk() {
                @Override
                public void onCallback(Voucher voucher, int errorCode) {
                    // A fragment left before the answer came has no context or resources.
                    if (!isAdded()) {
                        return;
                    }
                    if(errorCode == VM_SUCCESS){
                        m_voucher = voucher;
                        Log.e(TAG, "onCallback: Voucher: "+m_voucher.getGenerationTimestamp());

                        //Validating Voucher data
                        if(validateVoucherData(voucher)){
                            // if true, show layout to user, else show toast
                            SubcourseManager.getSubcourse(m_voucher.getSubcourseId(), new SubcourseManager.GetSubcourseCallback() {
                                @Override
                                public void onCallback(uSubcourse subcourse, int errorCode) {
                                    // Any nonzero code here or in the creator lookup ends the
                                    // chain with no message, leaving the code entry on screen.
                                    if (errorCode == 0) {
                                        m_subcourse = subcourse;
                                        CreatorManager.getCreator(m_subcourse.getCreatorId(), new CreatorManager.GetCreatorCallback() {
                                            @Override
                                            public void onCallback(Creator creator, int errorCode) {
                                                if (errorCode == 0) {
                                                    m_creator = creator;
                                                    // This is reached only once the voucher, subcourse
                                                    // and creator are all stored, so the confirm handler
                                                    // can read every m_ field.
                                                    updateUI(m_subcourse.getTitle(), m_subcourse.getDescription(), m_creator.getCreatorName());
                                                }
                                            }
                                        });
                                    }
                                }
                            });


                        }else{
                            // The voucher exists but already carries an activation flag, timestamp
                            // or user id.
                            Toast.makeText(getContext(),getResources().getText(R.string.voucher_used_error),Toast.LENGTH_LONG).show();
                        }

                    }else{
                        //Toast (There was a problem get voucher)
                        Toast.makeText(getContext(),"Error occured, refer to customer service!",Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    private class ConfirmActivationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A new dialog is created on each confirm, and its views replace the fields that
            // finishProgressDialog writes to.
            showProgressDialog();
            recievedError = 1;
            // Both items are built from the current m_ fields and the cached user at click time,
            // before the request is sent.
            VoucherActivationManager.activateSubscription(createShoplistItem(),
                    createSubcourseSubscriptionItem(),
                    m_voucher,
                    new VoucherActivationManager.ActivateSubscriptionCallback() {
                @Override
                public void onCallback(int errorcode) {
                    recievedError = errorcode;
                    // The result is stored first, and the dialog is updated only while the
                    // fragment is still attached, because that step needs its resources.
                    if (!isAdded()) {
                        return;
                    }
                    finishProgressDialog(recievedError);
                }
            });

        }
    }


    /**
     * This method is used to show progress dialog
     */
    private void showProgressDialog(){
        // Inflates the custom dialog layout and keeps its progress bar, status image and status
        // text so finishProgressDialog can change them later.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View progressDialog = getLayoutInflater().inflate(R.layout.voucher_progress_dialog, null);

        builder.setView(progressDialog);
        progressBar = progressDialog.findViewById(R.id.progress_bar);
        statusImage = progressDialog.findViewById(R.id.status_image);
        statusText = progressDialog.findViewById(R.id.status_text);
        this.progressDialog = builder.create();
        this.progressDialog.show();
    }

    /**
     * Hides the spinner and shows a result. Code 0 gives the check icon and success text and
     * closes after 2000 ms; any other code, for example 2, gives the cancel icon and failure text
     * and closes after 5000 ms.
     */
    private void finishProgressDialog(int errorCode){
        progressBar.setVisibility(View.GONE);
        int time = 2000;
        if(errorCode == 0) {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.baseline_check_circle_outline_24));
            statusText.setText(getResources().getText(R.string.voucher_progress_finished_success));
            time = 2000;
        }else{
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel));
            statusText.setText(getResources().getText(R.string.voucher_progress_finished_failed));
            time = 5000;
        }

        statusImage.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        // Posted through the fragment's handler, so after the delay the dialog is dismissed and
        // resetViews returns the screen to code entry.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Visual Component of Fragment
                resetViews();
            }
        }, time);

    }

    /**
     * Counts from 0 to 100 on a background thread, sleeping 30 ms per step for about 3 seconds.
     * Each value is posted to the handler so setProgress runs on the handler's thread and not on
     * the worker.
     */
    private void simulateProgress(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for(int progress = 0 ; progress <= 100 ; progress++){
                    int currentProgress = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(currentProgress);
                        }
                    });
                    try {
                        //noinspection BusyWait
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * this method validates voucher data, it returns true if the voucher data suggests that the voucher
     * has not been used before, false if otherwise
     */
    private boolean validateVoucherData(Voucher voucher){
        Log.e(TAG, "validateVoucherData: " + "Activated: " + voucher.getActivated() +
                ", ActivationTimestamp: " + voucher.getActivationTimestamp() +
                ", UserId: " + voucher.getUserId());
        // For example, activated false with an empty activation timestamp and an empty user id
        // gives true; a voucher with any user id gives false even when the flag is false.
        if(!voucher.getActivated() && voucher.getActivationTimestamp().isEmpty() && voucher.getUserId().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * this method is used to hide softkeyboard
     */
    private void hideSoftKeyboard(Activity activity) {

        // Hides the keyboard only when an input is accepting text, using the window token of the
        // focused view.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(inputMethodManager.isAcceptingText()){
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),0);
        }
    }

    /**
     * Fills in the details, stops the activate button taking clicks while they are shown, and
     * swaps the code layout for the details layout.
     */
    private void updateUI(String title, String description, String teachername){
        courseDescTv.setText(description);
        courseTitleTv.setText(title);
        teacherNameTv.setText(teachername);

        detailsLayout.setVisibility(View.VISIBLE);
        activateVoucherBtn.setClickable(false);
        codeLayout.setVisibility(View.GONE);
    }

    /**
     * The shop-list record starts in the Confirmed state, with the subcourse price and a creation
     * time in epoch milliseconds from Models.getTime.
     */
    private SubcourseShopListItem createShoplistItem(){
        SubcourseShopListItem shoplistItem = new SubcourseShopListItem();
        shoplistItem.setUserId(Models.getUser_2().getUId());
        shoplistItem.setCreatorId(m_creator.getCreatorId());
        shoplistItem.setCourseId(m_subcourse.getCourseId());
        shoplistItem.setSubcourseId(m_subcourse.getId());
        shoplistItem.setPrice(m_subcourse.getPrice());
        shoplistItem.setState("Confirmed");
        shoplistItem.setCreationTimeStamp(Models.getTime());

        return shoplistItem;
    }


    /**
     * Unlike the shop-list item, this record starts as Pending and carries the user's phone number
     * and name instead of a price.
     */
    private SubcourseSubscriptionItem createSubcourseSubscriptionItem(){
        SubcourseSubscriptionItem subcourseSubscriptionItem = new SubcourseSubscriptionItem();
        subcourseSubscriptionItem.setUserId(Models.getUser_2().getUId());
        subcourseSubscriptionItem.setCreatorId(m_creator.getCreatorId());
        subcourseSubscriptionItem.setCourseId(m_subcourse.getCourseId());
        subcourseSubscriptionItem.setSubcourseId(m_subcourse.getId());
        subcourseSubscriptionItem.setState("Pending");
        subcourseSubscriptionItem.setCreationTimeStamp(Models.getTime());

        subcourseSubscriptionItem.setUserPhone(Models.getUser_2().getPhoneNumber());
        subcourseSubscriptionItem.setUserName(Models.getUser_2().getUsername());

        return subcourseSubscriptionItem;
    }



    /**
     * Undoes updateUI and clears the typed code; the m_ fields keep their last values until the
     * next lookup replaces them.
     */
    private void resetViews(){
        detailsLayout.setVisibility(View.GONE);
        activateVoucherBtn.setClickable(true);
        codeLayout.setVisibility(View.VISIBLE);
        voucherEntryET.getText().clear();
    }


}
