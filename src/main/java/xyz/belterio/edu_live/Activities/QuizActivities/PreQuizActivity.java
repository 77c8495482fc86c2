/*
 * Loads a quiz and its questions by quizId, shows the quiz title, time and total grade, and
 * launches QuizQuestionaire with the questions, total time and quizId. The two fetches run
 * independently and share one progress dialog. If either fetch fails, an alert is shown and the
 * screen is left through onBackPressed. Missing intent extras become "".
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.NewModels.Question;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuestionManager;
import xyz.belterio.edu_live.Utility.QuizManager;

public class PreQuizActivity extends LocalizationActivity {

    private Button startQuizBtn;
    private String quizId, subcourseId, courseId, creatorId;
    private TextView quizTitleTV, quizTimeTV, quizTotalGradeTV;
    private Quiz thisQuiz;
    /**
     * Starts as an empty list and is replaced only by a non-empty list from getAllQuestions. It is
     * sent to the next screen as a Serializable extra.
     */
    private List<Question> quizQuestions = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Rebuilt by whichever fetch fails. If both fail, each shows its own alert.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_quiz);

        // Initialize views
        quizTitleTV = findViewById(R.id.quiz_title_pre_quiz_pg);
        quizTimeTV = findViewById(R.id.quiz_time_tv_pre_quiz_pg);
        quizTotalGradeTV = findViewById(R.id.quiz_pts_tv_pre_quiz_pg);
        startQuizBtn = findViewById(R.id.start_quiz_btn_pre_quiz_pg);

        // Get data from previous activity through the intent
        getIntentExtras();
        
        // Fetch quiz and questions
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // When the quiz arrives it is stored and rendered, but the dialog is not dismissed here.
        // On success, the questions callback closes it. On failure, the dialog is dismissed and a
        // connection-error alert whose button leaves the screen is shown.
        QuizManager.getQuiz(quizId, new QuizManager.GetQuizCallback() {
            @Override
            public void onCallback(Quiz thisQuiz) {
                if(thisQuiz != null) {
                    PreQuizActivity.this.thisQuiz = thisQuiz;
                    updateUI(thisQuiz);
                }else {
                    progressDialog.dismiss();
                    alertDialog = new AlertDialog.Builder(PreQuizActivity.this, R.style.AlertDialog);
                    alertDialog.setTitle(getResources().getString(R.string.dialog_caution_title));
                    alertDialog.setMessage(getResources().getString(R.string.connection_error));
                    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        QuestionManager.getAllQuestions(quizId, new QuestionManager.GetAllQuestionsCallback() {
            @Override
            public void onCallback(List<Question> quizQuestions) {
                // A null or empty list counts as a failure and shows the "questions not found"
                // alert. Both outcomes dismiss the shared progress dialog.
                if(quizQuestions != null && !quizQuestions.isEmpty()) {
                    PreQuizActivity.this.quizQuestions = quizQuestions;
                    progressDialog.dismiss();
                }else {
                    progressDialog.dismiss();
                    alertDialog = new AlertDialog.Builder(PreQuizActivity.this, R.style.AlertDialog);
                    alertDialog.setTitle(getResources().getString(R.string.dialog_caution_title));
                    alertDialog.setMessage(getResources().getString(R.string.questions_not_found_msg));
                    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        // Start Quiz
        startQuizBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fetched questions, the quiz's total time and quizId, then finishes
                // this screen. thisQuiz is assigned only in a successful getQuiz callback.
                if(thisQuiz == null) {
                    return;
                }
                Intent intent = new Intent(PreQuizActivity.this, QuizQuestionaire.class);
                intent.putExtra("quizQuestions", (Serializable) quizQuestions);
                intent.putExtra("totalTime", thisQuiz.getTotalTime());
                intent.putExtra("quizId", quizId);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void updateUI(Quiz quiz) {
        quizTitleTV.setText(quiz.getTitle());
        quizTotalGradeTV.setText(quiz.getTotalGrade());
        // The total time is converted to text with String.valueOf before display.
        quizTimeTV.setText(String.valueOf(quiz.getTotalTime()));
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Each extra falls back to "" when absent. quizId is the key for both fetches.
        subcourseId = intent.hasExtra("subcourseId") ? intent.getStringExtra("subcourseId") : "";
        courseId = intent.hasExtra("courseId") ? intent.getStringExtra("courseId") : "";
        creatorId = intent.hasExtra("creatorId") ? intent.getStringExtra("creatorId") : "";
        quizId = intent.hasExtra("quizId") ? intent.getStringExtra("quizId") : "";
    }
}
