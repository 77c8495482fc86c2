/*
 * Each test seeds attachment records with Screens.put before launching the screen, so the data
 * already exists when the activity loads it. AppLauncher.start opens the list for one subcourse
 * id; a row tap is followed into the viewer with AppLauncher.follow, and the viewer's WebView
 * shadow reports which address was loaded.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xyz.belterio.edu_live.Activities.Screens.put;
import static xyz.belterio.edu_live.Activities.Screens.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.NewModels.uAttachment;
import xyz.belterio.edu_live.R;

/** A subcourse's attachments: the list, and the viewer that loads a tapped attachment's address. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsActivityTest {

    /**
     * The subcourse id is the only extra passed, so it alone selects which seeded attachments
     * appear.
     */
    private static Activity open(String subcourseId) throws Exception {
        return AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), AttachmentsActivity.class)
                .putExtra("subcourseId", subcourseId));
    }

    @Test
    public void tappingAnAttachmentOpensItInTheViewer() throws Exception {
        // The records are inserted in reverse, sheet2 (number 2) before sheet1 (number 1), so row
        // 0 showing Sheet 1 proves the list is ordered by that number, not by insertion.
        put("attachments", "sheet2", new uAttachment("sheet2", "c", "subAttach", "t", 2, "Sheet 2",
                "https://files.example/sheet2.pdf"));
        put("attachments", "sheet1", new uAttachment("sheet1", "c", "subAttach", "t", 1, "Sheet 1",
                "https://files.example/sheet1.pdf"));
        Activity activity = open("subAttach");
        RecyclerView list = activity.findViewById(R.id.attachments_class_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // The row helper returns the bound view at that position, so clicking it goes through the
        // adapter's own click handling.
        View first = row(list, 0);
        assertEquals("Sheet 1", ((TextView) first.findViewById(R.id.attachment_text_list_item_tv)).getText().toString());
        first.performClick();
        Activity viewer = AppLauncher.follow(activity);

        assertEquals(AttachmentWebviewActivity.class, viewer.getClass());
        WebView webView = viewer.findViewById(R.id.webview);
        // The viewer loads the attachment's stored address straight into its WebView, with no
        // other page in between.
        assertEquals("https://files.example/sheet1.pdf", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void noAttachmentsShowsTheEmptyText() throws Exception {
        // Nothing is seeded for this id, so the empty text must replace the list.
        Activity activity = open("subWithoutAttachments");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_attachments_tv_attachment_pg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.attachments_class_recycler_view).getVisibility());
    }
}
