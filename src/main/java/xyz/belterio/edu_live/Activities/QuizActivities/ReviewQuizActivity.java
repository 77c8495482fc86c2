/*
 * Shows a finished quiz for review, one question at a time, marking the option the user chose and
 * the correct one. On creation it reads the quiz id from the intent and loads the quiz's
 * questions. Only after they arrive does it load the user's saved answers, then draws the current
 * question. The next and previous buttons move currentPosition and redraw through
 * updateQuestionUI. That method matches the saved answer texts against the question's option texts
 * to pick which option views to colour. Back, or a failed load, returns to QuizzesActivity for the
 * first question's subcourse.
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.Question;
import xyz.belterio.edu_live.NewModels.UserQuizAnswers;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuestionManager;
import xyz.belterio.edu_live.Utility.UserAnswerManager;

public class ReviewQuizActivity extends LocalizationActivity {

    private static final String TAG = "QuizQuestionActivity";

    //Layout Views
    private TextView questionTitleTV;
    private TextView currentQuestionNumberTV;
    private TextView optionOneTV;
    private TextView optionTwoTV;
    private TextView optionThreeTV;
    private TextView optionFourTV;
    private ImageView questionImageView;
    private ImageView nextQuestionBtn;
    private ImageView previousQuestionBtn;
    private ProgressBar questionProgressBar;

    /**
     * The four option views in on-screen order, so index i shows entry i of a question's answer
     * list; updateQuestionUI picks views from here by matched index.
     */
    private List<TextView> options = new ArrayList<>();
    private List<Question> quizQuestions = new ArrayList<>();

    private AlertDialog.Builder alertDialog;
    private ProgressDialog progressDialog;

    private User user;


    /**
     * Result codes returned by checkAnswer; it uses -1 for "nothing to compare", which is neither
     * of these.
     */
    private static final int CORRECT_ANSWER = 0;
    private static final int FALSE_ANSWER = 1;
    /**
     * Selects how many option views showOptionsViews reveals: four for MCQ_OPTIONS_MODE, two for
     * TF_OPTIONS_MODE.
     */
    private static final int MCQ_OPTIONS_MODE = 0;
    private static final int TF_OPTIONS_MODE = 1;

    /**
     * Both maps are keyed by the zero-based question index as a decimal string ("0", "1", ...) and
     * hold option texts; they are replaced wholesale by the loaded answer record.
     */
    private HashMap<String, String> userAnswers = new HashMap<>();
    private HashMap<String, String> trueAnswers = new HashMap<>();
    /**
     * Zero-based index into quizQuestions of the question on screen; only the navigation buttons
     * change it.
     */
    private int currentPosition = 0;
    private String quizId;


    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving; nothing happens on cancel.
        alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
        alertDialog.setTitle(getResources().getString(R.string.review_quiz_go_homepage_dialog_title));
        alertDialog.setMessage(getResources().getString(R.string.review_quiz_go_homepage_dialog_msg));
        alertDialog.setPositiveButton(getResources().getString(R.string.dialog_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(ReviewQuizActivity.this ,QuizzesActivity.class);
                Log.e(TAG, "onClick: Subcourse ID = " + quizQuestions.get(0).getSubcourseId());
                // The target list is chosen by the subcourse id of the first loaded question, so
                // this relies on quizQuestions having been loaded.
                i.putExtra("subcourseId" , quizQuestions.get(0).getSubcourseId());
                startActivity(i);
                finish();
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = alertDialog.create();
        ad.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_quiz);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE blocks screenshots and screen recording of the review screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // The screen closes when Models has no user, since its id is needed later to fetch the
        // saved answers.
        if (Models.getUser_2() != null)
            user = Models.getUser_2();
        if (user == null) {
            finish();
            return;
        }


        initLayoutViews();
        // Must run before the question request below, which uses quizId; a missing extra yields an
        // empty id.
        getIntentExtras();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // Not cancelable, so the screen stays blocked until the answer callback dismisses it, on
        // success or failure.
        progressDialog.show();


        // Initial button state for the first question; the previous button is kept INVISIBLE
        // rather than GONE so the layout does not shift.
        if (currentPosition == 0) {
            nextQuestionBtn.setVisibility(View.VISIBLE);
            previousQuestionBtn.setVisibility(View.INVISIBLE);
        }
        // The two loads are chained: answers are requested only inside the questions callback, so
        // quizQuestions is filled before updateQuestionUI indexes into it.
        QuestionManager.getAllQuestions(quizId, new QuestionManager.GetAllQuestionsCallback() {
            @Override
            public void onCallback(List<Question> questions) {
                quizQuestions = questions;

                //to make next or previous disappear when quiz questions are one
                if (quizQuestions.size() == 1) {
                    nextQuestionBtn.setVisibility(View.GONE);
                    previousQuestionBtn.setVisibility(View.GONE);
                }

                // The bar counts questions, and updateQuestionUI sets progress to position + 1, so
                // the last question fills it.
                questionProgressBar.setMax(questions.size());
                UserAnswerManager.getUserAnswer(user.getUId(), quizId, new UserAnswerManager.GetUserAnswerCallback() {
                    @Override
                    public void onCallback(UserQuizAnswers userAnswer, int userAnswerState) {
                        progressDialog.dismiss();
                        if (userAnswerState == 0 && userAnswer != null) { //i.e. connected successfully and has loaded true value
                            userAnswers = userAnswer.getUserAnswers();
                            trueAnswers = userAnswer.getTrueAnswers();
                            Log.e(TAG, "onCallback: UserAnswers = " + userAnswers);
                            Log.e(TAG, "onCallback: True = " + trueAnswers);
                            // On first load currentPosition is 0, so this draws question one with
                            // the answers stored under key "0".
                            updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)), trueAnswers.get(String.valueOf(currentPosition)));

                        } else {
                            // Any non-zero state or null record ends in this dialog; its only
                            // button leaves for the quiz list of the loaded questions' subcourse.
                            alertDialog = new AlertDialog.Builder(ReviewQuizActivity.this, R.style.AlertDialog);
                            alertDialog.setTitle(getResources().getString(R.string.connection_error));
                            alertDialog.setMessage(getResources().getString(R.string.try_again_later_msg));
                            alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent i = new Intent(ReviewQuizActivity.this ,QuizzesActivity.class);
                                    i.putExtra("subcourseId" , questions.get(0).getSubcourseId());
                                    startActivity(i);
                                    finish();
                                }
                            });
                            AlertDialog ad = alertDialog.create();
                            ad.show();
                        }

                    }
                });
            }
        });


        nextQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Incremented before the bounds check; the next button is hidden on the last
                // question, so the check normally passes.
                currentPosition++;
                defaultOptionViews();
                //To check if it's the last question of the quiz, make the button disappear & show the previous button
                if (currentPosition <= quizQuestions.size() - 1) {
                    updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)), trueAnswers.get(String.valueOf(currentPosition)));
                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.VISIBLE);
                    // With 5 questions the last index is 4: stepping from 3 to 4 draws question
                    // 5/5 and hides next while keeping previous.
                    if (currentPosition == quizQuestions.size() - 1) {
                        previousQuestionBtn.setVisibility(View.VISIBLE);
                        nextQuestionBtn.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        previousQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Styles are reset before redrawing so an unanswered question (no highlight
                // applied) does not keep the colours of the one before.
                defaultOptionViews();
                currentPosition--;
                if (currentPosition > 0) {
                    updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)), trueAnswers.get(String.valueOf(currentPosition)));
                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.VISIBLE);
                } else if (currentPosition == 0) {
                    updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)), trueAnswers.get(String.valueOf(currentPosition)));
                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.INVISIBLE);
                }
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

    private void initLayoutViews() {
        questionTitleTV = findViewById(R.id.quiz_question_tv_review_quiz_pg);
        currentQuestionNumberTV = findViewById(R.id.progress_question_tv_review_quiz_pg);
        optionOneTV = findViewById(R.id.option_one_tv_review_quiz_pg);
        optionTwoTV = findViewById(R.id.option_two_tv_review_quiz_pg);
        optionThreeTV = findViewById(R.id.option_three_tv_review_quiz_pg);
        optionFourTV = findViewById(R.id.option_four_tv_review_quiz_pg);
        nextQuestionBtn = findViewById(R.id.next_question_btn_review_quiz_pg);
        previousQuestionBtn = findViewById(R.id.previous_question_btn_review_quiz_pg);
        questionImageView = findViewById(R.id.question_image_view_review_quiz_pg);
        questionProgressBar = findViewById(R.id.quiz_progress_bar);

        // The insertion order fixes the index mapping used when updateQuestionUI picks views by
        // matched option position.
        options.add(optionOneTV);
        options.add(optionTwoTV);
        options.add(optionThreeTV);
        options.add(optionFourTV);
    }

    private void hideAllOptionsViews() {
        optionOneTV.setVisibility(View.GONE);
        optionTwoTV.setVisibility(View.GONE);
        optionThreeTV.setVisibility(View.GONE);
        optionFourTV.setVisibility(View.GONE);
    }

    /**
     * Only makes views visible; the TF case relies on hideAllOptionsViews having already hidden
     * the third and fourth views.
     */
    private void showOptionsViews(int mode) {
        if(mode == MCQ_OPTIONS_MODE){
            optionOneTV.setVisibility(View.VISIBLE);
            optionTwoTV.setVisibility(View.VISIBLE);
            optionThreeTV.setVisibility(View.VISIBLE);
            optionFourTV.setVisibility(View.VISIBLE);
        }else if(mode == TF_OPTIONS_MODE){
            optionOneTV.setVisibility(View.VISIBLE);
            optionTwoTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the unanswered look (white, regular typeface, default background) on all four
     * views, whatever mode is shown.
     */
    private void defaultOptionViews() {
        List<TextView> optionList = new ArrayList<>();
        optionList.add(0, optionOneTV);
        optionList.add(1, optionTwoTV);
        optionList.add(2, optionThreeTV);
        optionList.add(3, optionFourTV);

        for (TextView option : optionList) {
            option.setTextColor(Color.WHITE);
            option.setTypeface(Typeface.DEFAULT);
            option.setBackground(ContextCompat.getDrawable(this, R.drawable.quiz_answer_not_selected_bg));
        }
    }

    /**
     * Starts from the default look so only the current question's views stay coloured. A correct
     * answer turns the selected view green. A wrong one turns it red and the true option green.
     * Any other code leaves all views at their defaults.
     */
    private void setِAnswerOptionView(TextView selectedOptionView, TextView trueOptionView, int resultCase) {
        defaultOptionViews();

        if (resultCase == CORRECT_ANSWER) { //i.e. if correctly answered
            selectedOptionView.setTextColor(getResources().getColor(R.color.quizAnswerSelectedTextColor));
            selectedOptionView.setTypeface(selectedOptionView.getTypeface(), Typeface.BOLD);
            selectedOptionView.setBackground(ContextCompat.getDrawable(this, R.color.green_color));

        } else if (resultCase == FALSE_ANSWER) {//i.e. if the user answered with a wrong answer
            selectedOptionView.setTextColor(getResources().getColor(R.color.quizAnswerSelectedTextColor));
            selectedOptionView.setTypeface(selectedOptionView.getTypeface(), Typeface.BOLD);
            selectedOptionView.setBackground(ContextCompat.getDrawable(this, R.color.red));

            //Display the true answer also
            trueOptionView.setTextColor(getResources().getColor(R.color.quizAnswerSelectedTextColor));
            trueOptionView.setTypeface(trueOptionView.getTypeface(), Typeface.BOLD);
            trueOptionView.setBackground(ContextCompat.getDrawable(this, R.color.green_color));

        }
    }


    /**
     * Returns the user's saved option text for the index, or null when the question has no entry.
     */
    private String checkSelectedOptionInUserAnswers(int currentQuestion) {
        if (userAnswers.get(String.valueOf(currentQuestion)) != null)
            return userAnswers.get(String.valueOf(currentQuestion));
        return null;
    }


    /**
     * Same lookup against the correct answers.
     */
    private String checkSelectedOptionInTrueAnswers(int currentQuestion) {
        if (trueAnswers.get(String.valueOf(currentQuestion)) != null)
            return trueAnswers.get(String.valueOf(currentQuestion));
        return null;
    }

    /**
     * Returns -1 when either text is null, e.g. a question the user skipped, so callers draw no
     * highlight.
     */
    private int checkAnswer(String selectedOptionTxt, String currentTrueAnswer) {
        int result = -1;
        if (selectedOptionTxt != null && currentTrueAnswer != null) {
            // Compares option texts exactly, not positions.
            if (TextUtils.equals(selectedOptionTxt, currentTrueAnswer)) { //i.e. A student has answered correctly
                result = CORRECT_ANSWER;
            } else { //i.e. A student has not answered correctly
                result = FALSE_ANSWER;
            }
        }
        return result;
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Falls back to an empty id when the extra is absent.
        quizId = intent.hasExtra("quizId") ? intent.getStringExtra("quizId") : "";
        Log.d(TAG, "getIntentExtras: REVIEW ACT QUIZ ID = " + quizId);
    }

    private void updateQuestionUI(int position, String selectedOptionInUserAnswers, String selectedOptionInTrueAnswers) {
        // Hides all four first, so the two extra views left visible by a previous MCQ question
        // disappear for a two-option question.
        hideAllOptionsViews();


        List<String> options = new ArrayList<>();
        // This local list of option texts shadows the options field; the view list is reached
        // below as this.options.
        options = quizQuestions.get(position).getAnswersList();
        String imageURL = quizQuestions.get(position).getQuestionImageUrl();
        String questionTitle = quizQuestions.get(position).getQuestionTitle();

        // Progress is one-based: the question at index 2 of 5 sets progress 3 and the label "3/5".
        questionProgressBar.setProgress(position + 1);

        // An empty URL hides the image view so no image from a previous question stays visible.
        if (!imageURL.isEmpty()) {
            questionImageView.setVisibility(View.VISIBLE);
            Glide.with(this.getApplicationContext()).load(imageURL).into(questionImageView);
        }else{
            questionImageView.setVisibility(View.GONE);
        }

        questionTitleTV.setText(questionTitle);
        currentQuestionNumberTV.setText((position + 1) + "/" + quizQuestions.size());

        // Only 4 or 2 options are drawn; any other count leaves every option view hidden and
        // nothing highlighted.
        if(options.size() == 4){ //i.e. MCQ
            showOptionsViews(MCQ_OPTIONS_MODE);
            optionOneTV.setText(options.get(0));
            optionTwoTV.setText(options.get(1));
            optionThreeTV.setText(options.get(2));
            optionFourTV.setText(options.get(3));

            // Both indices default to 0, so a saved text that matches no option marks the first
            // view. If two options share a text, the last match wins.
            int pos1 = 0, pos2 = 0;
            for (int i = 0; i < options.size(); i++) {
                if (TextUtils.equals(selectedOptionInUserAnswers, options.get(i))) {
                    pos1 = i;
                }
                if (TextUtils.equals(selectedOptionInTrueAnswers, options.get(i))) {
                    pos2 = i;
                }
            }
            // Re-reads the maps by position instead of using the parameters; callers pass values
            // from the same maps, so they agree.
            int resultCase = checkAnswer(checkSelectedOptionInUserAnswers(position), checkSelectedOptionInTrueAnswers(position));
            if (resultCase != -1) {
                // For a correct answer pos1 equals pos2, so only one view is coloured.
                setِAnswerOptionView(this.options.get(pos1), this.options.get(pos2), resultCase);
            }
        }else if(options.size() == 2){
            // Two options are shown in the first two views.
            showOptionsViews(TF_OPTIONS_MODE);
            optionOneTV.setText(options.get(0));
            optionTwoTV.setText(options.get(1));


            // Same matching as the MCQ branch, over two options: an unmatched text again falls
            // back to view 0.
            int pos1 = 0, pos2 = 0;
            for (int i = 0; i < options.size(); i++) {
                if (TextUtils.equals(selectedOptionInUserAnswers, options.get(i))) {
                    pos1 = i;
                }
                if (TextUtils.equals(selectedOptionInTrueAnswers, options.get(i))) {
                    pos2 = i;
                }
            }

            int resultCase = checkAnswer(checkSelectedOptionInUserAnswers(position), checkSelectedOptionInTrueAnswers(position));
            if (resultCase != -1) {
                setِAnswerOptionView(this.options.get(pos1), this.options.get(pos2), resultCase);
            }
        }

    }
}
