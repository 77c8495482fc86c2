/*
 * Lists quizzes using the attachment row layout with a quiz icon. Tapping a row shows a blocking
 * progress dialog and asks UserAnswerManager whether this user already has stored answers for the
 * quiz. Stored answers lead to PostQuizActivity with the scores, no answers lead to
 * PreQuizActivity with the quiz's ids, and any other result shows a connection-error dialog. Both
 * navigation branches cast context to Activity and finish it, so the adapter must be built with an
 * Activity context. The two dialog fields are shared by all rows and are overwritten on every tap.
 */
package xyz.belterio.edu_live.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.belterio.edu_live.Activities.QuizActivities.PostQuizActivity;
import xyz.belterio.edu_live.Activities.QuizActivities.PreQuizActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.NewModels.UserQuizAnswers;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.UserAnswerManager;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder>{
    private static final String TAG ="QuizAdapter" ;
    private Context context;
    private List<Quiz> quizzes;
    /**
     * Its UId is the key for the answer lookup, so it must be non-null before any row is tapped.
     */
    private User user;
    /**
     * One field for the whole adapter: each tap replaces it, and the callback dismisses whichever
     * dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;
    private AlertDialog.Builder alertDialog;
    public QuizAdapter(Context context, List<Quiz> quizzes, User user) {
        this.context = context;
        this.quizzes = quizzes;
        this.user = user;
    }
    @NonNull
    @Override
    public QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses attachment_item_layout, which is why QuizViewHolder looks up that layout's
        // attachment view IDs.
        View view= LayoutInflater.from(context).inflate(R.layout.attachment_item_layout,parent,false);
        return new QuizViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The quiz icon and its visibility are set on every bind, overriding the layout's
        // defaults.
        holder.quizImage.setImageResource(R.drawable.ic_quiz);
        holder.quizImage.setVisibility(View.VISIBLE);
        holder.quizTitleTV.setText(quizzes.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Creating the loading progress dialog
                progressDialog = new ProgressDialog(context);
                // setting the ProgressDialog message from string resource
                progressDialog.setMessage(context.getResources().getString(R.string.loading));
                progressDialog.setIndeterminate(true); // creating an indeterminate progress dialog
                // Not cancelable, so the user cannot dismiss it or tap other rows while the lookup
                // runs; only the callback below closes it.
                progressDialog.setCancelable(false);// making the dialog uncancelable
                progressDialog.show(); // showing the progress dialog
                // Checking the user answers for this quiz
                UserAnswerManager.getUserAnswer(user.getUId(), quizzes.get(position).getId(), new UserAnswerManager.GetUserAnswerCallback() {
                    @Override
                    public void onCallback(UserQuizAnswers answer, int status) {
                        // dismissing  the progress dialog
                        progressDialog.dismiss();
                        // Status 0 means the lookup itself succeeded, and a non-null id means a
                        // stored answer record exists. For example, status 0 with a null id goes
                        // to PreQuizActivity, while any non-zero status, whatever the answer,
                        // shows the error dialog.
                        if(status==0 && answer.getId()!=null){
                            // user is already answerd the quiz
                            Intent intent = new Intent(context, PostQuizActivity.class);
                            // PostQuizActivity gets the user's and the total score plus the quiz
                            // id, so it can show the result without a new lookup.
                            intent.putExtra("userScore",answer.getUserScore());
                            intent.putExtra("totalScore",answer.getTotalScore());
                            intent.putExtra("quizId",quizzes.get(position).getId());
                            Log.e(TAG,"onCallback:---------------- QUIZ ID TO POST QUIZ ID= "+ quizzes.get(position).getId()+" -------------------------------");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((Activity)context).finish();

                        }else if(status==0){
                            // user not answered the quizz yet
                            Intent intent = new Intent(context, PreQuizActivity.class);
                            // PreQuizActivity receives the subcourse, course, creator and quiz ids
                            // so it can start this specific quiz.
                            intent.putExtra("subcourseId", quizzes.get(position).getSubcourseId());
                            intent.putExtra("courseId", quizzes.get(position).getCourseId());
                            intent.putExtra("creatorId", quizzes.get(position).getCreatorId());
                            intent.putExtra("quizId", quizzes.get(position).getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((Activity)context).finish();
                        }else{
                            // dialog to declare connection error
                            alertDialog = new AlertDialog.Builder(context,R.style.AlertDialog);
                            alertDialog.setTitle(context.getResources().getString(R.string.connection_error));
                            alertDialog.setMessage(context.getResources().getString(R.string.try_again_later_msg));
                            // dialog button label neutral
                            alertDialog.setNeutralButton(context.getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.create().show();

                        }
                    }
                });


            }
        });

    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder{
        TextView quizTitleTV;
        ImageView quizImage;
        public QuizViewHolder(@NonNull View itemView) {
            super(itemView);
            // These are the attachment layout's IDs because onCreateViewHolder inflates that
            // layout for quiz rows.
            quizTitleTV = itemView.findViewById(R.id.attachment_text_list_item_tv);
            quizImage = itemView.findViewById(R.id.pin_imageview_attachment_item);
        }
    }

}
