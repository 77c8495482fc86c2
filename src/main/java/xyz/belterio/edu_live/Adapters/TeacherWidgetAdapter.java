/*
 * Shows courses as teacher cards in a RecyclerView, one card per uCourse. Grade, subject and price
 * come straight from the course. The teacher's name and photo are requested from CreatorManager by
 * creator id and filled into the holder from its callback, with Glide loading the image URL.
 * Tapping a card opens TeacherDetailsActivity with the creator id, the course and the user as
 * extras, animating the teacher image as a shared element between the two screens.
 */
package xyz.belterio.edu_live.Adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import xyz.belterio.edu_live.Activities.TeacherDetailsActivity;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CreatorManager;

public class TeacherWidgetAdapter extends RecyclerView.Adapter<TeacherWidgetAdapter.TeacherWidgetViewHolder> {

    private static final String MR = "أ/";
    private static final String CURRENCY = " EGP ";

    private Context context;
    private List<uCourse> courses;
    /**
     * Not shown on the card; it is only forwarded to TeacherDetailsActivity when a card is tapped.
     */
    private User user;

    public TeacherWidgetAdapter(Context context, List<uCourse> courses, User user) {
        this.context = context;
        this.courses = courses;
        this.user = user;
    }

    @NonNull
    @Override
    public TeacherWidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_widget_list_item_layout, parent, false);
        return new TeacherWidgetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherWidgetViewHolder holder, int position) {

        // The lookup is made on every bind. The name and image are set inside the callback rather
        // than here, so they appear only once CreatorManager answers for this creator id.
        CreatorManager.getCreator(courses.get(position).getCreatorId(), new CreatorManager.GetCreatorCallback() {
            @Override
            public void onCallback(Creator creator, int code) {
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                String creatorName = creator.getCreatorName();
                String creatorImageUrl = creator.getCreatorImageUrl();
                holder.teacherNameTV.setText(MR + creatorName);
                // Glide loads into the holder's image view using the adapter's context, so that
                // context must still be alive when the callback runs.
                Glide.with(context).load(creatorImageUrl).into(holder.teacherImage);
            }
        });


        String classYear = courses.get(position).getGrade();
        String subject = courses.get(position).getSubject();
        String price = courses.get(position).getPrice();

        holder.classYearTV.setText(classYear);
        holder.subjectTitleTV.setText(subject);
        // For example, a price of "200" shows as "200 EGP ".
        holder.priceTagTV.setText(price + CURRENCY);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeacherDetailsActivity.class);
                // Values come from the position captured when the card was bound, and are not
                // looked up again at click time.
                intent.putExtra("creatorId", courses.get(position).getCreatorId());
                intent.putExtra("course", courses.get(position));
                intent.putExtra("user", user);
                // The single pair tags teacherImage with the name "teacher_image_transition". The
                // opened screen must give its image the same transition name for the
                // shared-element animation to link the two.
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<View, String>(holder.teacherImage, "teacher_image_transition");
                // makeSceneTransitionAnimation needs an Activity, so this adapter must be built
                // with an Activity context; any other Context makes this cast throw
                // ClassCastException on tap.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairs);
                context.startActivity(intent, options.toBundle());
            }
        });

    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class TeacherWidgetViewHolder extends RecyclerView.ViewHolder {

        TextView teacherNameTV;
        TextView classYearTV;
        TextView subjectTitleTV;
        TextView priceTagTV;
        ImageView teacherImage;

        public TeacherWidgetViewHolder(@NonNull View itemView) {

            super(itemView);

            teacherNameTV = itemView.findViewById(R.id.teacher_name_tv_widget_home_pg);
            classYearTV = itemView.findViewById(R.id.class_year_tv_widget_home_pg);
            subjectTitleTV = itemView.findViewById(R.id.subject_title_tv_widget_home_pg);
            priceTagTV = itemView.findViewById(R.id.price_tag_tv_widget_home_pg);
            teacherImage = itemView.findViewById(R.id.teacher_image_view_widget_home_pg);


        }
    }
}
