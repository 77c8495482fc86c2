/*
 * Shows the score passed in by the previous screen and offers two exits: reviewing the quiz or
 * returning to the quiz list. On start it fetches the quiz by quizId only to learn its subcourse
 * id. Both the back key and the home button send that id to QuizzesActivity. Until the fetch
 * returns a quiz, subcourseId stays "". The loading dialog cannot be cancelled, so it stays up
 * until the callback dismisses it.
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuizManager;

public class PostQuizActivity extends LocalizationActivity {
    private TextView userScoreTV, totalScoreTV;
    private String quizId, userScore, totalScore, subcourseId = "";
    private static final String TAG = "PostQuizActivity";
    private MaterialButton goHomePageBtn, reviewQuizBtn;
    private ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PostQuizActivity.this, QuizzesActivity.class);
        Log.e(TAG, "PUTTING SUBCOURSE ID = " + subcourseId);
        intent.putExtra("subcourseId", subcourseId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_quiz);

        // Initialize Views
        getIntentExtras();
        // initLayoutViews reads userScore and totalScore, so it must run after getIntentExtras has
        // set them. Otherwise isEmpty would be called on null.
        initLayoutViews();
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        // The dialog is not cancelable, so the buttons cannot be used before getQuiz reports back.
        // The callback dismisses it whether or not a quiz came back.
        progressDialog.setCancelable(false);
        progressDialog.show();
        QuizManager.getQuiz(quizId, new QuizManager.GetQuizCallback() {
            @Override
            public void onCallback(Quiz thisQuiz) {
                progressDialog.dismiss();
                if(thisQuiz != null) {
                    // A null quiz leaves subcourseId as "", and that empty value is what gets
                    // forwarded.
                    subcourseId = thisQuiz.getSubcourseId();
                }
            }
        });
        
        reviewQuizBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PostQuizActivity.this, ReviewQuizActivity.class);
                Log.e(TAG, "onClick: GOING TO REVIEW QUIZ ID = " + quizId);
                intent.putExtra("quizId", quizId);
                startActivity(intent);
                finish();
            }
        });
        
        goHomePageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PostQuizActivity.this, QuizzesActivity.class);
                Log.e(TAG, "PUTTING SUBCOURSE ID = " + subcourseId);
                intent.putExtra("subcourseId", subcourseId);
                startActivity(intent);
                finish();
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

    private void getIntentExtras() {
        Intent intent = getIntent();
        userScore = intent.hasExtra("userScore") ? intent.getStringExtra("userScore") : "";
        totalScore = intent.hasExtra("totalScore") ? intent.getStringExtra("totalScore") : "";
        quizId = intent.hasExtra("quizId") ? intent.getStringExtra("quizId") : "";
    }

    private void initLayoutViews() {
        userScoreTV = findViewById(R.id.user_score_tv_post_pg);
        totalScoreTV = findViewById(R.id.total_score_tv_post_pg);
        goHomePageBtn = findViewById(R.id.go_homepage_btn_post_pg);
        reviewQuizBtn = findViewById(R.id.review_quiz_btn_post_pg);
        
        // Both scores must be present to be shown. If either is missing, both TextViews keep the
        // layout's text.
        if(!userScore.isEmpty() && !totalScore.isEmpty()) {
            userScoreTV.setText(userScore);
            totalScoreTV.setText(totalScore);
        }
    }
}
