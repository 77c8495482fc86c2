/*
 * Shows a teacher's course page before subscription, with a teacher header, the price and grade,
 * the course's free lectures, and a button that opens SubcoursesSubscriptionActivity. onCreate
 * reads creatorId, a serialized uCourse and a User from the intent, then fetches the creator and,
 * only if that succeeds, the free lectures for the course. The header is filled only when both
 * calls succeed, while the lecture list or its empty-state text is shown whenever the lecture call
 * returns. The subscribe button forwards the same course and user together with the loaded
 * teacher's id.
 */
package xyz.belterio.edu_live.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;

import xyz.belterio.edu_live.Adapters.LessonsAdapter;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CreatorManager;
import xyz.belterio.edu_live.Utility.LectureManager;

public class TeacherDetailsActivity extends LocalizationActivity {

    private static final String TAG = "TeacherDetailsActivity";
    /**
     * MR is placed before the teacher name and CURRENCY after the price, both in updateUI.
     */
    private static final String MR = "أ/";
    private static final String CURRENCY = " EGP ";

    private RecyclerView availableLessonsRV;
    private TextView teacherNameTV, priceTagTV, classYearTV, subjectTitleTV, noFreeLessonsTV;
    private ImageView teacherImageView;
    private ConstraintLayout subscribeBtn;
    private ProgressDialog progressDialog;

    /**
     * currentCourse, user and creatorId come from getIntentExtras and stay null when the matching
     * extra is missing; teacher is set only after both remote calls succeed.
     */
    private uCourse currentCourse;
    private Creator teacher;
    private Intent teacherIntent;
    private User user;

    private String creatorId;
    private String imageUrl;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through ContextUtils.updateLocale with an Arabic locale, so
        // resources resolve for that locale.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_activity);

        // Connecting views with their instances.
        teacherNameTV = findViewById(R.id.teacher_name_tv_teacher_pg);
        subjectTitleTV = findViewById(R.id.subject_title_tv_teacher_pg);
        priceTagTV = findViewById(R.id.price_tag_tv_teacher_pg);
        classYearTV = findViewById(R.id.class_year_tv_teacher_pg);
        noFreeLessonsTV = findViewById(R.id.no_lessons_available_tv_teacher_pg);
        teacherImageView = findViewById(R.id.teacher_image_teacher_pg);
        subscribeBtn = findViewById(R.id.add_to_cart_btn_teacher_pg);
        availableLessonsRV = findViewById(R.id.lessons_recycler_view_teacher_pg);


        // teacherIntent has to be assigned before getIntentExtras, which reads from it.
        teacherIntent = getIntent();
        getIntentExtras();

        // The lecture callback dismisses this dialog whatever its status.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_list));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Getting free lessons
        CreatorManager.getCreator(creatorId, new CreatorManager.GetCreatorCallback() {
            @Override
            public void onCallback(Creator c, int status) {
                if (status != 0) progressDialog.dismiss();
                if (status == 0) {
                    // The lecture query uses the course id from the intent rather than any creator
                    // data; it starts only after the creator loads.
                    LectureManager.getAllFreeLectures(currentCourse.getId(), new LectureManager.GetAllLecturesCallback() {
                        @Override
                        public void onCallback(List<uLecture> lectureList, int status) {
                            progressDialog.dismiss();
                            if (status == 0) {
                                // teacher is assigned before updateUI, which reads it for the name
                                // and image.
                                teacher = c;
                                updateUI();
                                updateFreeLessonsUI(lectureList);
                            } else {
                                // The list is still passed on after a failure, so a null or empty
                                // result shows the empty-state text.
                                updateFreeLessonsUI(lectureList);
                                Snackbar.make(findViewById(R.id.teacher_details_layout),
                                        getResources().getString(R.string.connection_error),
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            }
                        }
                    });
                } else if (status == 1) {
                    // Only creator status 1 shows this message; other nonzero statuses show
                    // nothing.
                    Snackbar.make(findViewById(R.id.teacher_details_layout),
                            getResources().getString(R.string.connection_error),
                            Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        });


        subscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacher == null) return;
                Intent subscrIntent = new Intent(getApplicationContext(), SubcoursesSubscriptionActivity.class);
                subscrIntent.putExtra("course", currentCourse);
                // teacher.getCreatorId() relies on teacher having been set by a successful load of
                // both the creator and the lectures.
                subscrIntent.putExtra("creatorId", teacher.getCreatorId());
                subscrIntent.putExtra("user", user);

                startActivity(subscrIntent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    ///====================================================================================////
    ////////////////////////////////// TEACHERS DETAILS METHODS /////////////////////////////////
    ///====================================================================================////

    private void getIntentExtras() {

        // we retrieve the creator ID from the intent in order to acquire its infomation
        if (teacherIntent.hasExtra("creatorId")) {
            creatorId = teacherIntent.getStringExtra("creatorId");
        }

        // We retrieve the course object from the intent
        if (teacherIntent.hasExtra("course")) {
            currentCourse = (uCourse) teacherIntent.getSerializableExtra("course");
        }

        // We retrieve the user object from the intent
        if (teacherIntent.hasExtra("user")) {
            user = (User) teacherIntent.getSerializableExtra("user");
        }
    }

    private void updateUI() {
        teacherNameTV.setText(MR + teacher.getCreatorName());
        subjectTitleTV.setText(currentCourse.getSubject());
        // The price text is built from the course price, the CURRENCY label and a fixed suffix
        // string.
        priceTagTV.setText(currentCourse.getPrice() + CURRENCY + " \u0634\u0647\u0631\u064a\u0627");
        classYearTV.setText(currentCourse.getGrade());

        imageUrl = teacher.getCreatorImageUrl();

        Glide.with(getApplicationContext())
                .load(imageUrl)
                .into(teacherImageView);


    }

    private void updateFreeLessonsUI(List<uLecture> lectureList) {
        // A null list and an empty list both show the empty-state text instead of the recycler.
        if (lectureList == null || lectureList.isEmpty()) {
            noFreeLessonsTV.setVisibility(View.VISIBLE);
            availableLessonsRV.setVisibility(View.GONE);
        } else {
            noFreeLessonsTV.setVisibility(View.GONE);
            availableLessonsRV.setVisibility(View.VISIBLE);
            initFreeLecturesRecyclerView(lectureList);
        }
    }

    void initFreeLecturesRecyclerView(List<uLecture> lectureList) {
        // define a layout manager for your RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        availableLessonsRV.setLayoutManager(layoutManager);
        // create an instance of an adapter and attach it to the recycler view
        LessonsAdapter lAdapter = new LessonsAdapter(this, lectureList);
        availableLessonsRV.setAdapter(lAdapter);
        lAdapter.notifyDataSetChanged();
    }

}
