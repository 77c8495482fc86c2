/*
 * Lists the lectures of one subcourse and links to its quizzes and attachments. The ids arrive as
 * intent extras, and a blocking progress dialog shows while LectureManager fetches. A successful
 * callback fills a single-column list, or shows a placeholder when the list is empty. The quizzes
 * and attachments buttons each start their activity with the same subcourseId extra, which
 * AttachmentsActivity reads back under that key.
 */
package xyz.belterio.edu_live.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;

import xyz.belterio.edu_live.Activities.QuizActivities.QuizzesActivity;
import xyz.belterio.edu_live.Adapters.LessonsAdapter;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.LectureManager;

public class LecturesActivity extends LocalizationActivity {

    private static final String TAG = "LecturesActivity";

    private ConstraintLayout attachmentBtn;
    private ConstraintLayout quizzesBtn;

    private RecyclerView lecturesRV;
    private TextView noLecturesTV;

    private ProgressDialog progressDialog;

    private String courseId;
    private String subcourseId;
    private String creatorId;

    /**
     * Forces an Arabic locale on the base context, as AttachmentsActivity does, so resources
     * resolve in Arabic.
     */
    protected void attachBaseContext(Context base) {
        Locale newLocale = new Locale("ar");
        super.attachBaseContext(ContextUtils.updateLocale(base, newLocale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lectures);

        // Initialize the xml view components
        attachmentBtn = findViewById(R.id.attachments_btn_lectures_pg);
        quizzesBtn = findViewById(R.id.quizzes_btn_lectures_pg);
        lecturesRV = findViewById(R.id.lessons_class_recycler_view);
        noLecturesTV = findViewById(R.id.no_lectures_tv_lectures_pg);

        Intent intent = getIntent();
        courseId = intent.hasExtra("courseId") ? intent.getStringExtra("courseId") : "";
        creatorId = intent.hasExtra("creatorId") ? intent.getStringExtra("creatorId") : "";
        subcourseId = intent.hasExtra("subcourseId") ? intent.getStringExtra("subcourseId") : ""; // If "subcourseId" exists in the "intent" extras then we get the actual String value otherwise it will be an empty string
        Log.e(TAG, "onCreate: LECTURES ACTIVITY SUBCOURSE ID = " + subcourseId);

        // Setup the Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The fetch starts before the button listeners are set. The buttons work whether or not it
        // has returned, since they need only subcourseId.
        LectureManager.getAllLectures(subcourseId, new LectureManager.GetAllLecturesCallback() {
            @Override
            public void onCallback(List<uLecture> lessons, int responseCode) {
                // Only responseCode 0 fills the views; any other code ends the wait with the
                // connection error and leaves the list untouched.
                if(responseCode == 0)
                {
                    progressDialog.dismiss();
                    updateUI(lessons);
                    initLecturesRecyclerView(lessons);
                } else {
                    progressDialog.dismiss();
                    Snackbar.make(lecturesRV, R.string.connection_error, Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // Passes subcourseId under the same key this activity read it from, so the quizzes screen
        // gets the current subcourse, empty string included.
        quizzesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LecturesActivity.this, QuizzesActivity.class);
                intent.putExtra("subcourseId", subcourseId);
                startActivity(intent);
            }
        });

        // AttachmentsActivity reads this extra back with hasExtra and getStringExtra to fetch that
        // subcourse's attachments.
        attachmentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LecturesActivity.this, AttachmentsActivity.class);
                intent.putExtra("subcourseId", subcourseId);
                startActivity(intent);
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

    /**
     * Initialized the lecture recycler view
     * @param lessons The passed fetched lectures
     */
    private void initLecturesRecyclerView(List<uLecture> lessons) {
        // ADDING LECTURES TO RECYCLERVIEW
        StaggeredGridLayoutManager lessonsLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        lecturesRV.setLayoutManager(lessonsLayoutManager);
        LessonsAdapter lessonsAdapter = new LessonsAdapter(getApplicationContext(), lessons);
        lecturesRV.setAdapter(lessonsAdapter);
        lessonsAdapter.notifyDataSetChanged();
    }


    /**
     * Updates UI depending on lectures available
     *
     * @param lessons The list of lectures
     */
    private void updateUI(List<uLecture> lessons) {
        // An empty list hides the RecyclerView and shows the placeholder text, and a non-empty one
        // does the reverse, so exactly one of the two is visible after each call.
        if(lessons.isEmpty()){
            lecturesRV.setVisibility(View.GONE);
            noLecturesTV.setVisibility(View.VISIBLE);
        } else{
            lecturesRV.setVisibility(View.VISIBLE);
            noLecturesTV.setVisibility(View.GONE);
        }
    }
}
