/*
 * Lists the quizzes of one subcourse. It reads the subcourse id from the Intent, shows a loading
 * dialog that cannot be cancelled, and asks QuizManager for the quizzes. The callback then toggles
 * between the list and an empty-state message, builds the adapter with the current user, and
 * dismisses the loading dialog.
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.Adapters.QuizAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuizManager;

/*Show the list of the quizzes associated with a specific subcourse */

public class QuizzesActivity extends LocalizationActivity {

    //instance of view elements
    private TextView noQuizzesTV;
    private RecyclerView quizzesRV;

    //List of quizzes
    private List<Quiz> quizzes = new ArrayList<>();
    /**
     * Set from the "subcourseId" extra, or to an empty string when that extra is missing. It is
     * passed unchanged to QuizManager.
     */
    private String subcourseId;
    private ProgressDialog progressDialog;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizzes);

        //Get the user
        if (Models.getUser_2() != null){
            user = Models.getUser_2();
        }

        //set views
        quizzesRV = findViewById(R.id.quizzes_class_recycler_view);
        noQuizzesTV = findViewById(R.id.no_quizzes_tv_quiz_pg);

        Intent intent = getIntent();

        //Retrieve extras
        //get the subcourse Id
        if (intent.hasExtra("subcourseId")){
            subcourseId = intent.getStringExtra("subcourseId");
        }else {
            subcourseId = "";
        }

        //show a loading dialog to the user
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        QuizManager.getAllQuizzes(subcourseId, new QuizManager.GetAllQuizsCallback() {
            @Override
            public void onCallback(List<Quiz> quizzes) {

                // The list comes straight from the callback parameter. The quizzes field is not
                // assigned here and keeps its initial empty list.
                updateUI(quizzes);
                initQuizzesRecyclerView(quizzes);
                //kill the loading, when we get a response!
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog if the activity ends before the callback returns, so its
        // window is not left attached to a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initQuizzesRecyclerView(List<Quiz> quizzes){

        // A staggered grid with one vertical span lays the quizzes out as a single scrolling
        // column.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        quizzesRV.setLayoutManager(staggeredLayoutManager);
        // The adapter gets this activity, the fetched list and the user, which is null when Models
        // held no user at creation.
        QuizAdapter quizAdapter = new QuizAdapter(QuizzesActivity.this, quizzes, user);
        quizzesRV.setAdapter(quizAdapter);
        quizAdapter.notifyDataSetChanged();
    }

    private void updateUI(List<Quiz> quizzes){
        // An empty result hides the list and shows the no-quizzes message. Otherwise the reverse.
        if (quizzes.isEmpty()){
            quizzesRV.setVisibility(View.GONE);
            noQuizzesTV.setVisibility(View.VISIBLE);
        }else{
            quizzesRV.setVisibility(View.VISIBLE);
            noQuizzesTV.setVisibility(View.GONE);
        }
    }
}
