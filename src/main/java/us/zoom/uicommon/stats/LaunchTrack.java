/*
 * Measures app launch milestones for one launch as millisecond offsets and durations, held in a
 * single shared instance. markLaunchStart sets the base that the splash, home-create,
 * app-initialized, launch and tab offsets subtract from, so it has to come first. Each duration is
 * the gap between a start mark and its end mark. markTabLaunch is the final step: it records the
 * tab offset and, once enable() has been called, logs the summary and notifies the listener.
 */
package us.zoom.uicommon.stats;

import androidx.annotation.NonNull;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.utils.ZmStringUtils;

public class LaunchTrack{
    private static final String TAG = "APM-LaunchTrack";
    private static volatile LaunchTrack instance;
    /**
     * Fields without the Abs suffix are offsets from launchStartTime or durations, in
     * milliseconds.
     */
    private long appInitializedTime;
    private long homeCreateTime;
    private long launchStartTime;
    private long launchTime;
    private long splashStartTime;
    private long tabLaunchTime;
    private boolean enabled;


    /**
     * These hold raw System.currentTimeMillis values, and 0 means the mark has not happened yet.
     */
    private long splashStartAbs;
    private long splashEndAbs;
    private long splashCost;
    private long homeCreateStartAbs;
    private long homeCreateEndAbs;
    private long homeCreateCost;
    private long mainboardEndAbs;
    private long mainboardCost;
    private long initMainboardCost;
    private String pageName;

    private LaunchTrackListener listener;

    public static LaunchTrack getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (LaunchTrack.class) {
            if (instance == null) {
                instance = new LaunchTrack();
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZMLaunchTrack@" + pageName + ": {\n" +
                "appInitializedTime=" + appInitializedTime +
                ", splashStartTime=" + splashStartTime +
                ", homeCreateTime=" + homeCreateTime +
                ", launchTime=" + launchTime +
                ", tabLaunchTime=" + tabLaunchTime +
                ", splashCost=" + splashCost +
                ", initMainboardCost=" + initMainboardCost +
                ", homeCreateCost=" + homeCreateCost +
                "\n}";
    }

    public void markAppInitialized() {
        // Not guarded like the other marks, so each call overwrites the offset with the latest
        // time.
        this.appInitializedTime = System.currentTimeMillis() - launchStartTime;
    }

    public void markSplashStart() {
        // Only the first call counts, so repeated splash starts keep the original timestamp.
        if (splashStartAbs > 0) {
            return;
        }
        splashStartAbs = System.currentTimeMillis();
        this.splashStartTime = splashStartAbs - launchStartTime;
    }

    public void markSplashEnd() {
        if (splashEndAbs > 0) {
            return;
        }
        splashEndAbs = System.currentTimeMillis();
        // Depends on markSplashStart having run first. If splashStartAbs is still 0, the cost
        // equals the raw current time.
        this.splashCost = splashEndAbs - splashStartAbs;
    }

    public void markHomeCreateStart() {
        if (homeCreateStartAbs > 0) {
            return;
        }
        homeCreateStartAbs = System.currentTimeMillis();
        homeCreateTime = homeCreateStartAbs - launchStartTime;
    }

    public void markHomeCreateEnd() {
        if (homeCreateEndAbs > 0) {
            return;
        }
        homeCreateEndAbs = System.currentTimeMillis();
        homeCreateCost = homeCreateEndAbs - homeCreateStartAbs;
    }

    public void markMainboardEnd() {
        if (mainboardEndAbs > 0) {
            return;
        }
        mainboardEndAbs = System.currentTimeMillis();
        // Measured from the end of home creation, not from the launch start. launchTime, by
        // contrast, spans the whole launch up to this point.
        mainboardCost = mainboardEndAbs - homeCreateEndAbs;
        this.launchTime = mainboardEndAbs - launchStartTime;
    }

    public void markLaunchStart() {
        // Not guarded, so calling it again moves the base for every mark made afterwards.
        this.launchStartTime = System.currentTimeMillis();
    }

    private void reportLaunch() {
        // Nothing is reported until enable() has been called. A tab mark with no name is also
        // skipped, although its time is kept.
        if (!enabled) {
            return;
        }
        if (ZmStringUtils.isEmptyOrNull(pageName)) {
            return;
        }
        Logger.log(TAG, toString());

        if (listener != null) {
            listener.onLaunchTracked();
        }
    }

    public void markTabLaunch(String tabName) {
        // Only the first tab launch is recorded and reported. PageTrack can call this from both
        // its first-draw and final-draw paths, and the later call returns here.
        if (this.tabLaunchTime > 0) {
            return;
        }
        this.pageName = tabName;
        this.tabLaunchTime = System.currentTimeMillis() - launchStartTime;
        reportLaunch();
    }

    public long getAppInitializedTime() {
        return appInitializedTime;
    }

    /**
     * Supplied from outside rather than measured here, and included in the logged summary.
     */
    public void setInitMainboardCost(long initMainboardCost) {
        this.initMainboardCost = initMainboardCost;
    }

    public long getHomeCreateCost() {
        return homeCreateCost;
    }

    public long getMainboardCost() {
        return mainboardCost;
    }

    public long getInitMainboardCost() {
        return initMainboardCost;
    }

    public long getSplashCost() {
        return splashCost;
    }

    public long getTabLaunchTime() {
        return tabLaunchTime;
    }

    public void enable() {
        this.enabled = true;
    }

    public void setListener(LaunchTrackListener listener) {
        this.listener = listener;
    }

}
