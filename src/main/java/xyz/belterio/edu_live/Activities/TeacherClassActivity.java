/*
 * Shows a subscribed student's view of one course: a teacher header, the subcourses the user is
 * subscribed to, and a live-session button whose state follows the course document in Firestore.
 * onCreate reads creatorId and courseId from the intent and then starts two independent async
 * chains. The first checks the user's live subscription and either hides the button or expires the
 * subscription after 30 days. The second loads the creator, then the course, then the subscription
 * records, then each subcourse, and re-sorts and rebinds the list as each one arrives. onStart
 * adds a snapshot listener that copies liveState, liveNumber and livePassword into fields, and the
 * confirmation dialog later hands those fields to ZoomActivity.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xyz.belterio.edu_live.Adapters.SubCoursesAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.UserLiveSubscription;
import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uSubcourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CourseManager;
import xyz.belterio.edu_live.Utility.CreatorManager;
import xyz.belterio.edu_live.Utility.SubcourseManager;
import xyz.belterio.edu_live.Utility.UserLiveManager;
import xyz.belterio.edu_live.Utility.UserSubsciptionManager;

public class TeacherClassActivity extends LocalizationActivity {

    private static final String TAG = "TeacherClassActivity";

    /**
     * Collection and field keys read by the snapshot listener in onStart; the document inside the
     * collection is addressed by courseId.
     */
    private static final String COLLECTION_COURSES = "updated_courses";
    private static final String FIELD_MEETING_NUMBER = "liveNumber";
    private static final String FIELD_MEETING_PASS = "livePassword";
    private static final String FIELD_LIVESTATE = "liveState";

    FirebaseFirestore db;
    private ListenerRegistration liveListener;

    private RecyclerView subCoursesRV;
    private TextView teachernameTV, subjectTV, gradeTV, noSubCoursesTV, liveStreamTV;
    private CircleImageView teacherImage;
    private ConstraintLayout liveStreamButton;
    private ImageView liveIndicatorIV;
    private ProgressDialog progressDialog;
    private AlertDialog.Builder alertDialog;


    /**
     * creatorId and courseId are set by getIntentExtras and become empty strings when an extra is
     * absent; meetingNumber, meetingPassword and meetingState stay null until the first snapshot
     * event arrives.
     */
    private String creatorId, courseId, meetingNumber,
            meetingPassword, meetingState;

    private User user;
    /**
     * subcourseIds collects one id per subscription record, while subCourses grows as each
     * getSubcourse reply comes back, so it holds only the subcourses loaded so far.
     */
    private List<String> subcourseIds = new ArrayList<>();
    private List<uSubcourse> subCourses = new ArrayList<>();




    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through ContextUtils.updateLocale with an Arabic locale before
        // the activity uses it, so resources resolve for that locale whatever the device setting.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class);

        // Setting the secure flag so the screen can't be captured or recorded
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        db = FirebaseFirestore.getInstance();

        // Assigning user instance to global user instance
        if (Models.getUser_2() != null) {
            // user is read below for its id in both async chains and later for the username passed
            // to the live activity.
            this.user = Models.getUser_2();
        } else {
            finish();
            return;
        }

        // Must run before the async calls below, since every one of them takes courseId or
        // creatorId.
        getIntentExtras();

        // Initializing views
        subCoursesRV = findViewById(R.id.subcourse_recycler_view_class_pg);
        teachernameTV = findViewById(R.id.teacher_name_tv_class_pg);
        subjectTV = findViewById(R.id.subject_title_tv_class_pg);
        gradeTV = findViewById(R.id.grade_tv_class_pg);
        teacherImage = findViewById(R.id.profile_image_class_pg);
        noSubCoursesTV = findViewById(R.id.no_subcourses_tv_tclass_pg);
        liveStreamButton = findViewById(R.id.live_stream_btn_class_pg);
        liveIndicatorIV = findViewById(R.id.live_indicator_image_view_class_pg);
        liveStreamTV = findViewById(R.id.live_stream_tv_class_pg);


        // Non-cancelable spinner; it is dismissed when a subcourse loads or when a lookup in the
        // chain fails or finds no subscriptions.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Hide/Show Go Live Button depending on the status of the user's live subscriptions for this course
        UserLiveManager.getUserSubscriptions(user.getUId(), courseId, new UserLiveManager.GetLiveSubscriptionsCallback() {
            @Override
            public void onCallback(List<UserLiveSubscription> liveSubscriptionsList, int status) {
                // Status 0 means the lookup succeeded; any other status hides the button. Only the
                // first subscription in the list is checked for expiry.
                if (status == 0) {

                    if (!liveSubscriptionsList.isEmpty()) {

                        // If the course is expired, live button will not be shown for the user
                        if (IsLiveSubscriptionFinished(liveSubscriptionsList.get(0).getActivationDay(),
                                liveSubscriptionsList.get(0).getActivationMonth(),
                                liveSubscriptionsList.get(0).getActivationYear())) {
                            // Deactivating the live subscription and showing an alert dialog
                            UserLiveManager.deactivateLiveSubscription(
                                    liveSubscriptionsList.get(0).getId(),
                                    liveSubscriptionsList.get(0).getSubscriptionId(),
                                    liveSubscriptionsList.get(0).getShoplistId(),
                                    new UserLiveManager.DeleteLiveSubscriptionCallback() {
                                        @Override
                                        public void onCallback(int status) {
                                            // Shown once the deactivation call returns, whatever
                                            // its status; the button is hidden only when the user
                                            // taps the dialog's neutral button.
                                            ShowDeactivationDialog();
                                        }
                                    });
                        } else {
                            // Visible here does not mean clickable: updateLiveButtonUI sets
                            // clickability from the course document's live state.
                            liveStreamButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        liveStreamButton.setVisibility(View.GONE);
                    }

                } else {
                    liveStreamButton.setVisibility(View.GONE);
                }
            }
        });

        // Getting the sub courses
        CreatorManager.getCreator(creatorId, new CreatorManager.GetCreatorCallback() {
            @Override
            public void onCallback(Creator c, int creatorStatus) {
                // Creator, course, subscriptions and subcourses are fetched strictly in sequence,
                // each step starting only from the previous step's success callback, so a nonzero
                // status at any step leaves the list as it was.
                if (creatorStatus != 0) {
                    progressDialog.dismiss();
                }
                if (creatorStatus == 0) {
                    CourseManager.getCourse(courseId, new CourseManager.GetCourseCallback() {
                        @Override
                        public void onCallback(uCourse course, int courseStatus) {
                            if (courseStatus != 0) {
                                progressDialog.dismiss();
                            }
                            if (courseStatus == 0) {
                                // Initializing Teacher & Course UI
                                initTeacherUI(c, course);
                                // Getting the subcourses list for this course using UserId, CourseId
                                UserSubsciptionManager.getSubscribedSubcouresForCourse(user.getUId(), courseId, new UserSubsciptionManager.GetUserSubscriptionsCallback() {
                                    @Override
                                    public void onCallback(List<UserSubcourseSubscription> userSubcourseSubscriptions, int status) {
                                        if (status != 0 || userSubcourseSubscriptions.isEmpty()) {
                                            progressDialog.dismiss();
                                        }
                                        if (status == 0) {
                                            // Ids are appended to the activity-wide list. The loop
                                            // below then issues one getSubcourse request per id,
                                            // and the replies can arrive in any order.
                                            for (UserSubcourseSubscription s : userSubcourseSubscriptions) {
                                                subcourseIds.add(s.getSubcourseId());
                                            }

                                            // Getting the subcourses list using subIds
                                            for (String id : subcourseIds) {
                                                SubcourseManager.getSubcourse(id, new SubcourseManager.GetSubcourseCallback() {
                                                    @Override
                                                    public void onCallback(uSubcourse sc, int status) {
                                                        if (status != 0) {
                                                            progressDialog.dismiss();
                                                        }
                                                        if (status == 0) {
                                                            // Runs on every successful reply. Each arrival adds
                                                            // its subcourse, re-sorts the whole list and builds
                                                            // a fresh adapter, so the screen fills in
                                                            // progressively.
                                                            progressDialog.dismiss();
                                                            subCourses.add(sc);
                                                            // sorting sub courses list by index to display it correctly
                                                            Collections.sort(subCourses, new Comparator<uSubcourse>() {
                                                                @Override
                                                                public int compare(uSubcourse o1, uSubcourse o2) {
                                                                    // Ascending by getSubcourseIndex. For example,
                                                                    // indexes 3 and 1 give 3 - 1 = 2 > 0, so the
                                                                    // subcourse with index 1 is placed first.
                                                                    return o1.getSubcourseIndex() - o2.getSubcourseIndex();
                                                                }
                                                            });
                                                            // A new adapter is created on each arrival over the
                                                            // same shared subCourses list.
                                                            initSubcoursesRecyclerView(course, subCourses);
                                                            // Updating the UI if sub course is empty
                                                            updateUI(subCourses);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });


        // Runs synchronously right after the requests start, while subCourses is still empty, so
        // the empty-state text shows until the first subcourse arrives and its callback calls
        // updateUI again.
        updateUI(subCourses);


        // Clicks only register while the button is clickable, and updateLiveButtonUI switches that
        // on and off as the live state changes.
        liveStreamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLiveEnteranceConfirmation();
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listening to the course document for live meeting changes
        liveListener = db.collection(COLLECTION_COURSES).document(courseId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@androidx.annotation.Nullable DocumentSnapshot documentSnapshot,
                                @androidx.annotation.Nullable FirebaseFirestoreException e) {
                if (documentSnapshot != null && documentSnapshot.exists()) {
                    // All three fields are read with toString(), so each must be present in the
                    // course document.
                    meetingState = documentSnapshot.get(FIELD_LIVESTATE).toString();
                    Log.e(TAG, "onEvent: MEETING STATE == " + meetingState );
                    meetingNumber = documentSnapshot.get(FIELD_MEETING_NUMBER).toString();
                    meetingPassword = documentSnapshot.get(FIELD_MEETING_PASS).toString();
                    // getZoomLiveState reads the meetingState just assigned, so the button always
                    // reflects the latest snapshot.
                    if (getZoomLiveState() == ZOOM_AVAILABLE) {
                        updateLiveButtonUI(ZOOM_AVAILABLE);
                    } else {
                        updateLiveButtonUI(ZOOM_UNAVAILABLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveListener != null) {
            liveListener.remove();
            liveListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    ///====================================================================================////
    ///////////////////////////////////// TEACHER METHODS ///////////////////////////////////////
    ///====================================================================================////

    private void initTeacherUI(Creator creator, uCourse c) {
        // Fills the header from the loaded creator and course; Glide loads the image using the
        // application context rather than the activity.
        teachernameTV.setText(creator.getCreatorName());
        subjectTV.setText(c.getSubject());
        gradeTV.setText(c.getGrade());

        Glide.with(getApplicationContext())
                .load(creator.getCreatorImageUrl())
                .into(teacherImage);
    }

    /**
     * Absent extras become empty strings rather than null, so the later calls always receive a
     * non-null id.
     */
    private void getIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("creatorId")) {
            creatorId = intent.getStringExtra("creatorId");
        } else {
            creatorId = "";
        }

        if (intent.hasExtra("courseId")) {
            courseId = intent.getStringExtra("courseId");
        } else {
            courseId = "";
        }
    }

    private void initSubcoursesRecyclerView(uCourse c, List<uSubcourse> subCourses) {
        // A single-column vertical staggered grid, which lays the subcourses out one per row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        subCoursesRV.setLayoutManager(layoutManager);
        SubCoursesAdapter adapter = new SubCoursesAdapter(getApplicationContext(), c, subCourses);
        subCoursesRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Yes launches ZoomActivity with the meeting credentials currently held in the fields and
     * finishes this activity; Cancel only closes the dialog.
     */
    private void showLiveEnteranceConfirmation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TeacherClassActivity.this,
                R.style.AlertDialog);
        alertDialogBuilder.setTitle(getResources().getString(R.string.live_stream_title));
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.live_stream_confirmation_msg))
                .setPositiveButton(R.string.add_to_cart_confirmation_yes_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent liveStreamActivityIntent = new Intent(
                                TeacherClassActivity.this, ZoomActivity.class);
                        // These values come from the latest snapshot event; before the first event
                        // they are null.
                        liveStreamActivityIntent.putExtra("meetingNumber", meetingNumber);
                        liveStreamActivityIntent.putExtra("meetingPassword", meetingPassword);
                        liveStreamActivityIntent.putExtra("username", user.getUsername());
                        liveStreamActivityIntent.putExtra("courseId", courseId);
                        liveStreamActivityIntent.putExtra("creatorId", creatorId);
                        startActivity(liveStreamActivityIntent);
                        // Finishing removes this screen from the back stack, so leaving the live
                        // activity returns to the screen before this one.
                        finish();
                    }
                })
                .setNegativeButton(R.string.add_to_cart_confirmation_cancel_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    ///====================================================================================================////
    ///////////////////////////////////// LIVE STREMING & ZOOM API METHODS ///////////////////////////////////////
    ///====================================================================================================////

    private static final String ZOOM_AVAILABLE_ST = "available";
    private static final int ZOOM_UNAVAILABLE = 0;
    private static final int ZOOM_AVAILABLE = 1;


    private int getZoomLiveState() {

        // TextUtils.equals accepts null, so only the exact string "available" maps to
        // ZOOM_AVAILABLE; any other value, including a null state before the first snapshot, maps
        // to ZOOM_UNAVAILABLE.
        if (TextUtils.equals(meetingState, ZOOM_AVAILABLE_ST)) {
            return ZOOM_AVAILABLE;
        } else {
            return ZOOM_UNAVAILABLE;
        }
    }

    /**
     * Each branch sets text, background, clickability and indicator together so the four stay
     * consistent; a status other than the two constants leaves the button unchanged.
     */
    private void updateLiveButtonUI(int status) {
        // Zoom is available
        if (status == ZOOM_AVAILABLE) {
            Log.e(TAG, "updateLiveButtonUI: UPDATING ZOOM STATE BTN TO AVAIALABLE" );
            liveStreamTV.setText(R.string.TClass_live_stream);
            liveStreamButton.setBackgroundResource(R.drawable.buttons_bg);
            liveStreamButton.setClickable(true);
            liveIndicatorIV.setVisibility(View.VISIBLE);

            // Zoom is not available
        } else if (status == ZOOM_UNAVAILABLE) {
            Log.e(TAG, "updateLiveButtonUI: UPDATING ZOOM STATE BTN TO UNAVAIALABLE" );
            liveStreamTV.setText(R.string.TClass_live_stream_unavailable);
            liveStreamButton.setBackgroundResource(R.drawable.buttons_bg_disabled);
            liveStreamButton.setClickable(false);
            liveIndicatorIV.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Switches between the list and the empty-state text based only on whether the given list is
     * empty.
     */
    private void updateUI(List<uSubcourse> subcourses) {
        if (subcourses.isEmpty()) {
            subCoursesRV.setVisibility(View.GONE);
            noSubCoursesTV.setVisibility(View.VISIBLE);
        } else {
            subCoursesRV.setVisibility(View.VISIBLE);
            noSubCoursesTV.setVisibility(View.GONE);
        }
    }

    private void ShowDeactivationDialog() {
        // The builder is kept in the alertDialog field; the dialog has only a neutral button,
        // which hides the live button and closes the dialog.
        alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);

        // Editting dialog UI
        alertDialog.setTitle(getResources().getString(R.string.dialog_live_deactivation_title));
        alertDialog.setMessage(getResources().getString(R.string.dialog_live_deactivation_msg));
        alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                liveStreamButton.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private boolean IsLiveSubscriptionFinished(String subscriptionDay, String subscriptionMonth, String subscriptionYear) {
        // finishing the time after 30 days from the activation day
        int year = Integer.parseInt(subscriptionYear);
        // Day, month and year arrive as numeric strings; Integer.parseInt throws
        // NumberFormatException for any other text.
        int month = Integer.parseInt(subscriptionMonth);
        int day = Integer.parseInt(subscriptionDay);

        // activation calendar
        Calendar activationCalendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1, while day - 1 moves activation one day
        // earlier. The time of day stays at the moment getInstance was called, so the difference
        // below is close to a whole number of days.
        activationCalendar.set(year, month - 1, day - 1);


        Date currentDate = new Date();
        Date activationDate = activationCalendar.getTime();


        // Calculating the date difference in milliseconds then droping it to days
        long diff = (currentDate.getTime() - activationDate.getTime());

        // Integer division truncates to whole days. Example: activation day 10, month 1 is set to
        // 9 January, so on 8 February the difference is 30 days and the subscription is kept,
        // while on 9 February it is 31 days and 31 > 30 marks it finished.
        if (diff / (24 * 60 * 60 * 1000) > 30) {
            return true;
        } else {
            return false;
        }

    }
}
