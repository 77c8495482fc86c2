/*
 * Shows the user's courses as cards with grade, subject, and the creator's name and photo. Tapping
 * a card opens TeacherClassActivity for that course. Grade and subject come straight from each
 * uCourse. Creator details are fetched through CreatorManager.getCreator by creator id and written
 * into the holder when its callback runs. The price view is hidden in every holder, so no price is
 * shown.
 */
package xyz.belterio.edu_live.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import xyz.belterio.edu_live.Activities.TeacherClassActivity;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CreatorManager;

public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.MyCoursesViewHolder> {
    private static final String CURRENCY = " EGP ";
    /**
     * Title prefix placed directly before each creator's name.
     */
    private static final String MR ="أ/";

    private Context context;
    private List<uCourse> courses;
    /**
     * Stored at construction; the bind and click code shown here does not read it.
     */
    private User user;
    public MyCoursesAdapter( Context context, List<uCourse> courses, User user){
        this.context = context;
        this.courses = courses;
        this.user = user;
    }
    @NonNull
    @Override
    public MyCoursesAdapter.MyCoursesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_widget_list_item_layout,parent,false);
        return new MyCoursesAdapter.MyCoursesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCoursesViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Name and photo are set only inside this callback, so until it runs the row keeps
        // whatever text and image the holder had before.
        CreatorManager.getCreator(courses.get(position).getCreatorId(), new CreatorManager.GetCreatorCallback() {
            @Override
            public void onCallback(Creator creator, int status) {
                String teacherName = creator.getCreatorName();
                String profileImageUrl = creator.getCreatorImageUrl();
                // The prefix is joined with no separator: a name N is shown as the prefix
                // immediately followed by N.
                holder.teacherNameTV.setText(MR+teacherName);
                // Glide loads the profile URL straight into the holder's image view, replacing any
                // image from an earlier bind.
                Glide.with(context)
                        .load(profileImageUrl)
                        .into(holder.teacherImage);
            }
        });
        String classGradeStr = courses.get(position).getGrade();
        String subjectStr = courses.get(position).getSubject();
        courses.get(position).getPrice();
        // Grade and subject are set on every bind, so recycled cards show the current course.
        holder.classYearTV.setText(classGradeStr);
        holder.subjectTitleTV.setText(subjectStr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call intent

                Intent intent = new Intent(context, TeacherClassActivity.class);
                // TeacherClassActivity receives the course's creator id and course id under these
                // keys. Unlike the other adapters' intents, no FLAG_ACTIVITY_NEW_TASK is set, so
                // this launch relies on context being an Activity.
                intent.putExtra("creatorId",courses.get(position).getCreatorId());
                intent.putExtra("courseId",courses.get(position).getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class MyCoursesViewHolder extends RecyclerView.ViewHolder{
        TextView teacherNameTV;
        TextView classYearTV;
        TextView subjectTitleTV;
        TextView priceTagTV;
        ImageView teacherImage;
        public MyCoursesViewHolder(@NonNull View itemView) {
            super(itemView);
            teacherNameTV = itemView.findViewById(R.id.teacher_name_tv_widget_home_pg);
            classYearTV = itemView.findViewById(R.id.class_year_tv_widget_home_pg);
            subjectTitleTV = itemView.findViewById(R.id.subject_title_tv_widget_home_pg);
            priceTagTV = itemView.findViewById(R.id.price_tag_tv_widget_home_pg);
            teacherImage = itemView.findViewById(R.id.teacher_image_view_widget_home_pg);
            // Hidden once per holder in the constructor; because onBindViewHolder never touches
            // it, it stays invisible on every row.
            priceTagTV.setVisibility(View.INVISIBLE);
        }
    }
}
