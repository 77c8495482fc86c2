/*
 * Entry to a course's live session. TeacherClassActivity starts it with the meeting values
 * meetingNumber, meetingPassword, username, courseId and creatorId; pressing joinMeetingBtn opens
 * the meeting screen MyMeetingActivity with those same values.
 */
package xyz.belterio.edu_live.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import xyz.belterio.edu_live.databinding.ActivityZoomBinding;

public class ZoomActivity extends AppCompatActivity {

    private ActivityZoomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.joinMeetingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent meetingIntent = new Intent(ZoomActivity.this, MyMeetingActivity.class);
                // Hands on every meeting value this screen was started with.
                meetingIntent.putExtras(getIntent());
                startActivity(meetingIntent);
            }
        });
    }
}
