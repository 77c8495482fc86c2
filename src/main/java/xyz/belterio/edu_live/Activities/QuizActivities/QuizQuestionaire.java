/*
 * Runs a timed quiz screen: it reads the questions, the time limit in minutes and the quiz id from
 * the launching Intent, then shows one question at a time with next and previous navigation.
 * Option taps record the chosen answer text and the question's true answer in two maps keyed by
 * the question index as a string. A CountDownTimer shows the time left. When it runs out, the quiz
 * is fetched by id and a dialog that cannot be dismissed forces submission. Submission scores the
 * matching answers, stores a UserQuizAnswers record and opens PostQuizActivity on success.
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.Question;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.NewModels.UserQuizAnswers;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuizManager;
import xyz.belterio.edu_live.Utility.UserAnswerManager;

public class QuizQuestionaire extends LocalizationActivity implements View.OnClickListener{

    private static final String TAG = "QuizQuestionActivity";

    /**
     * Selects how many option views showOptionsViews reveals: four for a multiple-choice question,
     * two for a true-false one.
     */
    private static final int MCQ_OPTIONS_MODE = 0; //multiple choice question
    private static final int TF_OPTIONS_MODE = 1; //true false question

    //instance of the view elements
    private TextView questionTitleTV, timeLeftTV, currentQuestionNumberTV, optionOneTV, optionTwoTV, optionThreeTV, optionFourTV;
    private Button submitAnswersBtn;
    private ImageView nextQuestionBtn, previousQuestionBtn, questionImageView;
    private ProgressBar questionProgressBar;

    private ProgressDialog progressDialog;
    private AlertDialog.Builder alertDialog;

    private User user;

    /**
     * Index of the question on screen. setSelectedOptionView writes answers under this index, so
     * it must match the question that updateQuestionUI last drew.
     */
    private int currentPosition = 0;
    /**
     * Option views in on-screen order, so index i here is the same i that onClick and
     * updateQuestionUI pass to setSelectedOptionView.
     */
    private List<TextView> options = new ArrayList<>();
    private List<Question> questions = new ArrayList<>();
    /**
     * Keys are question indexes as decimal strings, for example "0" for the first question, and
     * values are the chosen answer text. A question that was never answered has no key.
     */
    private HashMap<String, String> userAnswers = new HashMap<>(); //User answers
    /**
     * Written in the same call as userAnswers, so both maps always have the same keys.
     * getUserScore depends on this pairing.
     */
    private HashMap<String, String> trueAnswers = new HashMap<>(); //True answers

    //quiz time
    private long quizTimeinMinutes = 0;
    private String quizId;

    //user quiz answers
    private UserQuizAnswers userQuizAnswers;

    //quiz countdown, cancelled when the screen ends
    private CountDownTimer quizTimer;

    //On Back Pressed Method
    @Override
    public void onBackPressed() {
        // super is not called, so the back key only shows this toast and the quiz screen stays
        // open until it is submitted.
        Toast.makeText(getApplicationContext(), "You have to finish the Quiz first!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_questionaire);

        //Fullscreen activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Prevent taking screen shots for application security
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get the user
        if (Models.getUser_2() != null){
            // Stays null when no user is held by Models. SubmitQuiz reads its id and phone number.
            user = Models.getUser_2();
        }

        //init layout views
        initLayoutViews();

        //hide the submit button by default
        submitAnswersBtn.setVisibility(View.GONE);

        //reset views to default
        defaultOptionViews();

        //Get [QuizQuestions], [totalTime] and [quizId] values from the Intent Extras
        getIntentExtras();
        Log.e(TAG, "onCreate: Questions = " + questions);

        //collect the options in a list
        options.add(optionOneTV);
        options.add(optionTwoTV);
        options.add(optionThreeTV);
        options.add(optionFourTV);

        // The next, previous and submit buttons get anonymous listeners further down, which
        // replace these. As a result, the activity's own onClick only handles taps on the four
        // option views.
        optionOneTV.setOnClickListener(this);
        optionTwoTV.setOnClickListener(this);
        optionThreeTV.setOnClickListener(this);
        optionFourTV.setOnClickListener(this);
        nextQuestionBtn.setOnClickListener(this);
        previousQuestionBtn.setOnClickListener(this);
        submitAnswersBtn.setOnClickListener(this);

        //set the progress bar max to the total number of question
        questionProgressBar.setMax(questions.size());

        // Draws the first question with nothing selected. This runs after getIntentExtras because
        // it reads the questions list.
        updateQuestionUI(currentPosition, null);

        if (currentPosition == 0){
            nextQuestionBtn.setVisibility(View.VISIBLE);
            previousQuestionBtn.setVisibility(View.INVISIBLE);
        }

        // A single-question quiz has nowhere to navigate, so submit is shown straight away instead
        // of waiting for the last-question check in the next handler.
        if (questions.size() == 1){
            previousQuestionBtn.setVisibility(View.GONE);
            nextQuestionBtn.setVisibility(View.GONE);
            submitAnswersBtn.setVisibility(View.VISIBLE);
        }

        //Starting Quiz Time
        quizTimer = new CountDownTimer(quizTimeinMinutes * 60 * 1000, 1000) {

            // The duration is minutes converted to milliseconds, for example 10 minutes gives
            // 600000 ms, with a tick every second. A missing totalTime extra gives zero, and the
            // timer then finishes at once.
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftTV.setText(formatTimeLeft(millisUntilFinished));

                // Once the remaining time is under 60000 ms the text turns red. Nothing sets the
                // colour back.
                if (millisUntilFinished < 60 * 1000){ //less than one minute
                    timeLeftTV.setTextColor(getResources().getColor(R.color.zm_red));
                }
            }

            @Override
            public void onFinish() {
                timeLeftTV.setText("Time out!");

                // The quiz is fetched again by id so that SubmitQuiz has its total grade and
                // subcourse id. The dialog appears only after this callback returns.
                QuizManager.getQuiz(quizId, new QuizManager.GetQuizCallback() {
                    @Override
                    public void onCallback(Quiz quiz) {

                        QuizTimeOut(quiz, user, questions, userAnswers, trueAnswers);

                    }
                });
            }
        }.start();

        nextQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index moves forward before the bounds check, so the check below compares
                // against the new position.
                currentPosition++;

                defaultOptionViews();

                Log.e(TAG, "onClick: " + checkSelectedOptionInAnswers(currentPosition));
                if (currentPosition <= questions.size() - 1) { //This guard condition might be helpful to avoid crushing

                    // A previously chosen answer is passed back so that the option with the same
                    // text is highlighted again after the options are shuffled.
                    if (checkSelectedOptionInAnswers(currentPosition) != null){
                        updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)));
                    }else{
                        updateQuestionUI(currentPosition, null);
                    }

                    //show 'next' button only if the current question is not the last one
                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.VISIBLE);

                    // On the last index, next is hidden and submit is shown. Going back hides
                    // submit again.
                    if (currentPosition == questions.size() - 1){ //It's the last question.
                        submitAnswersBtn.setVisibility(View.VISIBLE);
                        previousQuestionBtn.setVisibility(View.VISIBLE);
                        nextQuestionBtn.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        previousQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is only meant to be visible on the last question, and moving back always
                // leaves it.
                submitAnswersBtn.setVisibility(View.GONE);

                defaultOptionViews();

                currentPosition--;

                // Above index 0 both arrows stay visible. The branch for 0 below sets previous to
                // INVISIBLE, which keeps its layout space so the other buttons do not shift.
                if (currentPosition > 0) {
                    if (checkSelectedOptionInAnswers(currentPosition) != null) {
                        updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)));
                    } else {
                        updateQuestionUI(currentPosition, null);
                    }

                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.VISIBLE);
                }else if (currentPosition == 0){
                    if (checkSelectedOptionInAnswers(currentPosition) != null) {
                        updateQuestionUI(currentPosition, userAnswers.get(String.valueOf(currentPosition)));
                    } else {
                        updateQuestionUI(currentPosition, null);
                    }

                    //first question: hide the 'previous' button
                    nextQuestionBtn.setVisibility(View.VISIBLE);
                    previousQuestionBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        submitAnswersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped first so that its onFinish cannot start a second submission
                // while this one is in progress.
                quizTimer.cancel();
                QuizManager.getQuiz(quizId, new QuizManager.GetQuizCallback() {
                    @Override
                    public void onCallback(Quiz quiz) {
                        Log.e(TAG, "onCallback: Quiz = " + quiz);

                        SubmitQuiz(quiz, user, questions, userAnswers, trueAnswers);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from fetching the quiz and showing a dialog after the
        // activity has been destroyed.
        quizTimer.cancel();
        super.onDestroy();
    }

    /**
     * Returns the stored answer text for the given index, or null if that question has not been
     * answered.
     */
    private String checkSelectedOptionInAnswers(int position){
        if (userAnswers.get(String.valueOf(position)) != null){
            return userAnswers.get(String.valueOf(position));
        }else
            return null;

    }

    /**
     * Splits milliseconds into minutes and seconds, padding seconds to two digits. For example,
     * 125000 ms gives min 2 and sec 5, so the result is "2:05". 600000 ms gives "10:00".
     */
    private String formatTimeLeft(long millisUntilFinished){
        long min = millisUntilFinished / 60 / 1000;
        long sec = millisUntilFinished % (60 * 1000) / 1000;

        if (sec < 10){
            return min + ":0" + sec;
        }

        return min + ":" + sec;
    }

    /**
     * Fills the screen for the question at this position. The answer order is shuffled each time a
     * four-option question is drawn. If a preselected answer is given, it is matched by text and
     * highlighted through setSelectedOptionView, which records it again under currentPosition.
     */
    private void updateQuestionUI(int position, String preSelectedAnswer){
        // All four options are hidden first, so a true-false question does not keep the third and
        // fourth options left over from a previous multiple-choice question. An answer list of any
        // size other than 2 or 4 leaves every option hidden.
        hideAllOptionsViews();

        List<String> answers = new ArrayList<>();
        String questionImageUrl, questionTitle;
        questionImageUrl = questions.get(position).getQuestionImageUrl();
        questionTitle = questions.get(position).getQuestionTitle();
        answers = questions.get(position).getAnswersList();

        //show progress
        questionProgressBar.setProgress(position + 1);

        //show the image only if the question has one
        if (!questionImageUrl.isEmpty()){
            // The image URL must be non-null, since isEmpty is called on it. An empty string hides
            // the image view.
            questionImageView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(questionImageUrl)
                    .into(questionImageView);
        }else{
            questionImageView.setVisibility(View.GONE);
        }

        //set question [Title] and the[current question]/[Total questions]
        questionTitleTV.setText(questionTitle);
        // Shows a one-based counter, for example position 2 of 5 questions shows "3/5".
        currentQuestionNumberTV.setText((position + 1) + "/" + questions.size());

        if (answers.size() == 4){
            //if there are 4 answers for one question.
            //true-false answers do not need to be shuffled.
            Collections.shuffle(answers);

            showOptionsViews(MCQ_OPTIONS_MODE);

            //set answers
            optionOneTV.setText(answers.get(0));
            optionTwoTV.setText(answers.get(1));
            optionThreeTV.setText(answers.get(2));
            optionFourTV.setText(answers.get(3));

            //set selected answer for the given question
            if (preSelectedAnswer != null){
                // Every option is compared with the saved text, and any match is styled as
                // selected and stored again in both answer maps.
                for (int i = 0; i < 4; i++){
                    if (TextUtils.equals(preSelectedAnswer, answers.get(i))){
                        setSelectedOptionView(options.get(i), i);
                    }
                }
            }

        }else if (answers.size() == 2){
            //if there are only 2 answers (for true-false question)

            showOptionsViews(TF_OPTIONS_MODE);

            //set answers
            optionOneTV.setText(answers.get(0));
            optionTwoTV.setText(answers.get(1));

            //set selected answer for the given question
            if (preSelectedAnswer != null){
                // Same matching as the four-option case, but only over the two true-false options.
                for (int i = 0; i < 2; i++){
                    if (TextUtils.equals(preSelectedAnswer, answers.get(i))){
                        setSelectedOptionView(options.get(i), i);
                    }
                }
            }
        }
    }

    //hide all options views
    private void hideAllOptionsViews(){
        optionOneTV.setVisibility(View.GONE);
        optionTwoTV.setVisibility(View.GONE);
        optionThreeTV.setVisibility(View.GONE);
        optionFourTV.setVisibility(View.GONE);
    }

    //show options view depends on the given the mode
    private void showOptionsViews(int mode){
        if (mode == MCQ_OPTIONS_MODE){
            optionOneTV.setVisibility(View.VISIBLE);
            optionTwoTV.setVisibility(View.VISIBLE);
            optionThreeTV.setVisibility(View.VISIBLE);
            optionFourTV.setVisibility(View.VISIBLE);

        }else if (mode == TF_OPTIONS_MODE){
            optionOneTV.setVisibility(View.VISIBLE);
            optionTwoTV.setVisibility(View.VISIBLE);
        }
    }

    private void initLayoutViews(){
        questionTitleTV = findViewById(R.id.quiz_question_tv_quiz_pg);
        timeLeftTV = findViewById(R.id.time_count_tv_quiz_pg);
        currentQuestionNumberTV = findViewById(R.id.progress_question_tv_quiz_pg);
        optionOneTV = findViewById(R.id.option_one_tv_quiz_pg);
        optionTwoTV = findViewById(R.id.option_two_tv_quiz_pg);
        optionThreeTV = findViewById(R.id.option_three_tv_quiz_pg);
        optionFourTV = findViewById(R.id.option_four_tv_quiz_pg);
        submitAnswersBtn = findViewById(R.id.submit_Answers_btn_quiz_pg);
        nextQuestionBtn = findViewById(R.id.next_question_btn_quiz_pg);
        previousQuestionBtn = findViewById(R.id.previous_question_btn_quiz_pg);
        questionImageView = findViewById(R.id.question_image_view_quiz_pg);
        questionProgressBar = findViewById(R.id.quiz_progress_bar);
    }

    //Reset options view to default style
    private void defaultOptionViews(){
        // Builds a local list rather than using the options field, and resets all four views
        // whether or not they are visible: white text, default typeface and the not-selected
        // background.
        List<TextView> options = new ArrayList<>();
        options.add(0, optionOneTV);
        options.add(1, optionTwoTV);
        options.add(2, optionThreeTV);
        options.add(3, optionFourTV);

        for (TextView option : options){
            option.setTextColor(0xFFFFFFFF);
            option.setTypeface(Typeface.DEFAULT);
            option.setBackground(ContextCompat.getDrawable(this, R.drawable.quiz_answer_not_selected_bg));
        }
    }

    //Set style to selected option and specific style 'not selected' to the others
    private void setSelectedOptionView(TextView tv, int selectedAnswerPosition){
        // Resets every option first, so only one option is styled as selected at a time.
        defaultOptionViews();
        tv.setTextColor(getResources().getColor(R.color.quizAnswerSelectedTextColor));
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        tv.setBackground(ContextCompat.getDrawable(this, R.drawable.quiz_answer_selected_bg));

        // The stored text is read from the question's answer list at the tapped index under
        // currentPosition. A second tap on the same question overwrites the earlier entry.
        userAnswers.put(String.valueOf(currentPosition),
                questions.get(currentPosition).getAnswersList().get(selectedAnswerPosition));
        trueAnswers.put(String.valueOf(currentPosition),
                questions.get(currentPosition).getTrueAnswer());

        Log.e(TAG, "setSelectedOptionView: " + userAnswers);
        Log.e(TAG, "setSelectedOptionView: " + trueAnswers);
    }

    /**
     * Missing extras fall back to an empty question list, zero minutes and an empty quiz id. The
     * questions extra is cast without a type check.
     */
    private void getIntentExtras(){
        Intent intent = getIntent();

        if (intent.hasExtra("quizQuestions")){
            questions = (List<Question>) intent.getSerializableExtra("quizQuestions");
        }else{
            questions = new ArrayList<>();
        }

        if (intent.hasExtra("totalTime")){
            quizTimeinMinutes = intent.getLongExtra("totalTime", 0);
        }else{
            quizTimeinMinutes = 0;
        }

        if (intent.hasExtra("quizId")){
            quizId = intent.getStringExtra("quizId");
        }else{
            quizId = "";
        }
        Log.e(TAG, "getIntentExtras: QUIZ ID = " + quizId);
    }

    //Tell the user the time is out, then submit the quiz
    private void QuizTimeOut(Quiz quiz, User user, List<Question> questions, HashMap<String, String> userAnswers, HashMap<String, String> trueAnswers){
        // The dialog cannot be cancelled, so its neutral button is the only way to dismiss it, and
        // that button submits the quiz.
        alertDialog = new AlertDialog.Builder(QuizQuestionaire.this, R.style.AlertDialog);
        alertDialog.setTitle(getResources().getString(R.string.quiz_submit_time_out_title));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(R.string.quiz_submit_time_out_msg));
        alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                SubmitQuiz(quiz, user, questions, userAnswers, trueAnswers);
            }
        });

        AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.show();
    }

    //Submitting quiz: add the user answers
    private void SubmitQuiz(Quiz quiz, User user, List<Question> questions, HashMap<String, String> userAnswers, HashMap<String, String> trueAnswers){
        // Shows a progress dialog that cannot be cancelled, computes the score, then stores the
        // answers asynchronously. The progress dialog is dismissed in the callback whether the
        // store succeeds or fails.
        Log.e(TAG, "getIntentExtras: SUBMITTING QUIZ ID = " + quiz.getId());

        progressDialog =  new ProgressDialog(QuizQuestionaire.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        //get user Score
        String userScore = getUserScore(questions, userAnswers, trueAnswers);

        Log.e(TAG, "SubmitQuiz: Quiz Total Grade = " + quiz.getTotalGrade());
        Log.e(TAG, "SubmitQuiz: User Score = " + userScore);

        //Creating user answer object
        UserQuizAnswers userAnswers2 = new UserQuizAnswers();
        // The id is left empty here; UserAnswerManager receives the record as built.
        userAnswers2.setId("");
        userAnswers2.setUserId(user.getUId());
        userAnswers2.setUserPhone(user.getPhoneNumber());
        userAnswers2.setQuizId(quiz.getId());
        userAnswers2.setSubcourseId(quiz.getSubcourseId());
        userAnswers2.setUserScore(userScore);
        userAnswers2.setTotalScore(quiz.getTotalGrade());
        userAnswers2.setUserAnswers(userAnswers);
        userAnswers2.setTrueAnswers(trueAnswers);
        UserAnswerManager.addUserAnswer(userAnswers2, new UserAnswerManager.AddUserAnswerCallback() {
            @Override
            public void onCallback(int ResultCode) {
                progressDialog.dismiss();

                // A result code of 0 means success. PostQuizActivity receives the quiz id, the
                // score and the total grade, and finish removes this screen so it cannot be
                // returned to. Any other code shows a connection-error dialog and leaves the quiz
                // open.
                if (ResultCode == 0){ //the user answers have been added successfully
                    //move to Post activity and pass the userScore and total score to it to show it to the user
                    Intent intent = new Intent(QuizQuestionaire.this, PostQuizActivity.class);
                    intent.putExtra("quizId", quizId);
                    intent.putExtra("userScore", userScore);
                    intent.putExtra("totalScore", quiz.getTotalGrade());

                    startActivity(intent);
                    finish();
                }else{
                    alertDialog = new AlertDialog.Builder(QuizQuestionaire.this, R.style.AlertDialog);
                    alertDialog.setTitle(getResources().getString(R.string.connection_error));
                    alertDialog.setMessage(getResources().getString(R.string.try_again_later_msg));
                    alertDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog2 = alertDialog.create();
                    alertDialog2.show();
                }
            }
        });

        Log.e(TAG, "SubmitQuiz: UserAnswer Obj = " + userAnswers2);
    }

    //get the user score
    private String getUserScore(List<Question> questions, HashMap<String, String> userAnswers, HashMap<String, String> trueAnswers){

        // Adds a question's unit grade for each answered index whose chosen text equals the true
        // answer. For example, if answers are stored under keys "0" and "2" and only "2" matches,
        // the score is the unit grade of question 2. Unit grades must be integer strings because
        // they go through parseInt. The score is returned as a string.
        int userScore = 0;

        if (!userAnswers.isEmpty()){

            int position;
            // Only answered questions appear in the map, so unanswered ones add nothing to the
            // score.
            for (Map.Entry<String, String> entry : userAnswers.entrySet()){
                position = Integer.parseInt(entry.getKey());
                Log.e(TAG, "getUserScore: Key = " + position);

                if (TextUtils.equals(userAnswers.get(String.valueOf(position)), trueAnswers.get(String.valueOf(position)))){
                    userScore += Integer.parseInt(questions.get(position).getUnitGrade());
                }
            }

        }

        return String.valueOf(userScore);
    }

    @Override
    public void onClick(View v) {
        // Maps each option view id to its index in display order, which setSelectedOptionView uses
        // to read the answer text.
        switch (v.getId()){
            case R.id.option_one_tv_quiz_pg:
                setSelectedOptionView(optionOneTV, 0);
                break;

            case R.id.option_two_tv_quiz_pg:
                setSelectedOptionView(optionTwoTV, 1);
                break;

            case R.id.option_three_tv_quiz_pg:
                setSelectedOptionView(optionThreeTV, 2);
                break;

            case R.id.option_four_tv_quiz_pg:
                setSelectedOptionView(optionFourTV, 3);
                break;
        }
    }
}
