/*
 * Tests two timing singletons. PageTrack builds a record for each page key from its start,
 * view-created, data-load and draw marks, and hands the record to its listener. LaunchTrack is
 * started and enabled first, so the same counted draw also reports one launch. PageStats takes
 * memory, thread and frame samples on each resume of a fragment and returns an entry once the page
 * finishes.
 */
package us.zoom.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.stats.LaunchTrack;
import us.zoom.uicommon.stats.PageStats;
import us.zoom.uicommon.track.FpsRecord;
import us.zoom.uicommon.track.PageInfo;
import us.zoom.uicommon.track.PageTrack;
import us.zoom.uicommon.track.TrackListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = ZmBaseApplication.class)
public class PageTrackStatsTest {

    @Test
    public void pageRecordReportsOnFirstDrawAndMarksTheTabLaunch() {
        PageTrack track = PageTrack.getInstance();
        List<PageTrack.PageRecord> ready = new ArrayList<>();
        // Every record the tracker reports is collected, so the list size shows how many reports
        // each step triggers.
        track.setListener(ready::add);
        // The launch start is marked and tracking enabled before the page starts, so the first
        // counted draw can report exactly one launch to the listener below.
        LaunchTrack.getInstance().markLaunchStart();
        LaunchTrack.getInstance().enable();
        List<String> launches = new ArrayList<>();
        LaunchTrack.getInstance().setListener(() -> launches.add("tracked"));

        // The key "home" ties every later mark to this page's record.
        track.startPage(new PageInfo("home", true, true));
        track.markViewCreated("home");
        track.markDataLoadStart("home");
        // A draw before any data counts for nothing.
        track.markDrawEnd("home");
        assertTrue(ready.isEmpty());
        // After local data has loaded, the next draw end completes the first draw and reports the
        // record once.
        track.markDataLocalLoaded("home", true);
        track.markDrawEnd("home");
        assertEquals(1, ready.size());
        PageTrack.PageRecord record = ready.get(0);
        assertTrue(record.getFirstDrawCost() >= 0);
        // With no steps after the first draw, the total cost equals the first-draw cost.
        assertEquals(record.getFirstDrawCost(), record.getTotalCost());
        assertEquals(1, launches.size());

        // Finishing returns that same record and reports it a second time; finishing the same key
        // again finds no record and returns null.
        assertEquals(record, track.finishPage("home"));
        assertEquals(2, ready.size());
        assertNull(track.finishPage("home"));
    }

    @Test
    public void lowMemoryRateIsAPercentageOfSamples() {
        // A bare fragment is enough here, because it serves only as the key for resume, pause and
        // finish.
        Fragment page = new Fragment();
        PageStats stats = PageStats.getInstance();
        FpsRecord fps = new FpsRecord();
        // The listener hands this record back to PageStats, so the entry's frame count of 120
        // comes from here.
        fps.frameCount = 120;
        List<Boolean> resumes = new ArrayList<>();
        stats.setPageListener(new TrackListener() {
            // The firstResume flag is logged, and only the first of the four resumes is expected
            // to carry true.
            @Override public void onPageResumed(Fragment p, boolean firstResume) { resumes.add(firstResume); }
            @Override public void onPagePaused(Fragment p) { }
            @Override public void onPageFinish(Fragment p) { }
            @Override public FpsRecord getPageRecord(Fragment p) { return fps; }
        });
        PageInfo info = new PageInfo("chat", false, false);

        // Each resume takes one memory sample, and the shadow reports low memory for the first
        // three.
        setLowMemory(true);
        stats.resumePage(page, info);
        stats.resumePage(page, info);
        stats.resumePage(page, info);
        setLowMemory(false);
        stats.resumePage(page, info);
        stats.pausePage(page, "chat");

        // The low-memory rate is low samples times 100 over all samples, so 3 × 100 / 4 gives 75.
        PageStats.PageEntry entry = stats.finishPage(page, "chat");
        assertNotNull(entry);
        assertEquals(List.of(true, false, false, false), resumes);
        // 3 low samples of 4.
        assertEquals(75, entry.memRecord.getLowMemRate());
        assertEquals(120, entry.fpsRecord.frameCount);
        assertTrue(entry.procRecord.getMaxThreads() >= entry.procRecord.getAvgThreads());
        // Finishing the same page a second time finds no entry.
        assertNull(stats.finishPage(page, "chat"));
    }

    /**
     * Points the shadowed ActivityManager at a MemoryInfo with the given low flag and a fixed 512
     * MiB of available memory; later memory samples read this info.
     */
    private static void setLowMemory(boolean low) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.lowMemory = low;
        info.availMem = 512L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);
    }
}
