/*
 * Lists uLecture items as numbered lesson rows with a play icon. Tapping a row starts
 * EduYoutubeActivity with the lecture's link under the "url" extra. The number comes from the list
 * position, not from the lecture, so reordering or removing lectures renumbers the rows.
 */
package xyz.belterio.edu_live.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.belterio.edu_live.Activities.EduYoutubeActivity;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.R;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.LessonViewHolder>{
    private static final String TAG = "LessonsAdapter";
    private Context context;
    /**
     * Caller-owned list, read both at bind time and again when a row is tapped.
     */
    private List<uLecture> lectures;
    public LessonsAdapter(Context context, List<uLecture> lectures){
        this.context = context;
        this.lectures = lectures;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.lesson_item_layout,parent,false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The shown number is position plus one. For example, the lecture at position 0 titled
        // "Intro" appears as the fixed prefix followed by "1: Intro".
        String lessonTitle = "الدرس "+(position+1)+": "+lectures.get(position).getTitle();
        holder.lessonTitleTV.setText(lessonTitle);
        // The icon is set on each bind, so recycled rows always show the play arrow.
        holder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: Button Clicked");
                Intent intent = new Intent(context, EduYoutubeActivity.class);
                // The new-task flag allows the launch from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // EduYoutubeActivity reads the lecture link under the "url" key.
                intent.putExtra("url",lectures.get(position).getLectureUrl());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    public static class LessonViewHolder extends RecyclerView.ViewHolder{
        TextView lessonTitleTV;
        ImageView playButton;
        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            lessonTitleTV = itemView.findViewById(R.id.lesson_text_list_item_tv);
            playButton = itemView.findViewById(R.id.play_button_image_view);
        }
    }
}
