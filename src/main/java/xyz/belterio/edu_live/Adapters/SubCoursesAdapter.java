/*
 * Lists the subcourses of a course as tappable rows, each showing its title next to a video icon.
 * Binding reads only the title from each uSubcourse. Tapping a row starts LecturesActivity and
 * passes the subcourse id, creator id and course id as extras named "subcourseId", "creatorId" and
 * "courseId". Every row is inflated from the unlocked item layout, whatever the item.
 */
package xyz.belterio.edu_live.Adapters;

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

import xyz.belterio.edu_live.Activities.LecturesActivity;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uSubcourse;
import xyz.belterio.edu_live.R;

public class SubCoursesAdapter extends RecyclerView.Adapter<SubCoursesAdapter.SubCoursesViewHolder> {

    private static final String TAG = "SUBCOURSE";
    private uCourse course;
    private List<uSubcourse> subCourses;
    private Context context;

    public SubCoursesAdapter(Context context, uCourse course, List<uSubcourse> subCourses) {
        this.course = course;
        this.subCourses = subCourses;
        this.context = context;
    }

    @NonNull
    @Override
    public SubCoursesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // A single view type is used, so viewType is ignored and all rows share this layout.
        view = LayoutInflater.from(context).inflate(R.layout.subcourse_item_unlocked_layout, parent, false);
        return new SubCoursesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCoursesViewHolder holder, int position) {
        holder.monthLectureTV.setText(subCourses.get(position).getTitle());

        Log.e(TAG, "onBindViewHolder: Title = " + subCourses.get(position).getTitle());

        // Visibility and image are set on every bind, so a recycled holder always shows the video
        // icon whatever state it was left in.
        holder.videoImage.setVisibility(View.VISIBLE);
        holder.videoImage.setImageResource(R.drawable.ic_baseline_video_library_24);

        // A new listener replaces the old one on each bind, so a recycled row opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras are read from the list with the position captured when this row was
                // bound, not looked up again at click time.
                Intent intent = new Intent(context, LecturesActivity.class);
                intent.putExtra("subcourseId", subCourses.get(position).getId());
                intent.putExtra("creatorId", subCourses.get(position).getCreatorId());
                intent.putExtra("courseId", subCourses.get(position).getCourseId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity, such as an application context, which Android otherwise rejects.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return subCourses.size();
    }

    public static class SubCoursesViewHolder extends RecyclerView.ViewHolder {

        TextView monthLectureTV;
        ImageView lockImage;
        ImageView videoImage;

        public SubCoursesViewHolder(@NonNull View itemView) {
            super(itemView);
            monthLectureTV = itemView.findViewById(R.id.month_lecture_tv);
            lockImage = itemView.findViewById(R.id.lock_image_view_subcourse);
            videoImage = itemView.findViewById(R.id.video_image_view_subcourse);
        }

    }
}
