/*
 * Shows the attachments of one subcourse in a single-column list, or a placeholder text when there
 * are none. The subcourse id comes from the launching intent. A blocking progress dialog covers
 * the screen while AttachmentManager fetches, and the fetch callback dismisses it, picks which of
 * the two views is visible and fills the list.
 */
package xyz.belterio.edu_live.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.belterio.edu_live.Adapters.AttachmentAdapter;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.NewModels.uAttachment;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.AttachmentManager;

public class AttachmentsActivity extends LocalizationActivity {

    private RecyclerView attachmentsRV;
    private TextView noAttachmentTV;
    private ProgressDialog progressDialog;

    private List<uAttachment> attachments = new ArrayList<>();

    private String subcourseId;

    /**
     * Wraps the base context with an Arabic locale before the activity is set up, so resources
     * such as the loading string resolve in Arabic whatever the device language.
     */
    protected void attachBaseContext(Context base) {
        Locale newLocale = new Locale("ar");
        super.attachBaseContext(ContextUtils.updateLocale(base, newLocale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachments);

       // Setup the xml views
        attachmentsRV = findViewById(R.id.attachments_class_recycler_view);
        noAttachmentTV = findViewById(R.id.no_attachments_tv_attachment_pg);

        // Get subcourseId from the last activity
        Intent intent = getIntent();
        // A missing extra becomes an empty string rather than null, and that value is still passed
        // on to the fetch.
        subcourseId = intent.hasExtra("subcourseId") ? intent.getStringExtra("subcourseId") : "";

        // Setup the Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the screen stays blocked until the fetch callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Fetch all the attachments related to subcourseId
        AttachmentManager.getAllAttachments(subcourseId, new AttachmentManager.GetAllAttachmentsCallback() {
            @Override
            public void onCallback(List<uAttachment> attachments) {
                progressDialog.dismiss();
                // Visibility is set first; the list is still filled when empty, in which case it
                // simply stays hidden.
                updateUI(attachments);
                initAttachmentsRecyclerView(attachments);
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

    private void initAttachmentsRecyclerView(List<uAttachment> attachments) {
        // One span in vertical orientation lays the items out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        attachmentsRV.setLayoutManager(layoutManager);
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter(getApplicationContext(), attachments);
        attachmentsRV.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Updates UI depending on attachments available
     *
     * @param attachments The list of attachments
     */
    private void updateUI(List<uAttachment> attachments) {
        if(attachments.isEmpty()){
            attachmentsRV.setVisibility(View.GONE);
            noAttachmentTV.setVisibility(View.VISIBLE);
        } else{
            attachmentsRV.setVisibility(View.VISIBLE);
            noAttachmentTV.setVisibility(View.GONE);
        }
    }
}
