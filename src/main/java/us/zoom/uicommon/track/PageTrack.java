/*
 * Times how pages load, from creation to their first and final draw, with one PageRecord per page
 * key in a shared instance. startPage must come first, because every mark method looks up the key
 * and does nothing for untracked pages. Marks store System.currentTimeMillis into the record.
 * markDrawEnd decides whether a draw is the first draw (after local data) or the final draw (after
 * loaded data). finishPage removes the record and hands it to the listener if any draw was seen,
 * and tab pages also feed LaunchTrack.markTabLaunch.
 */
package us.zoom.uicommon.track;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import us.zoom.uicommon.stats.LaunchTrack;

public class PageTrack {
    private static final String TAG = "PageTrack";
    private static volatile PageTrack instance;
    /**
     * Keyed by PageInfo.pageKey. An entry lives from startPage until finishPage.
     */
    private final Map<String, PageRecord> records = new HashMap<>();

    private PageTrackListener listener;

    private PageTrack() {}

    public void markDataLocalLoaded(String key, boolean success) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        record.dataLocalLoadEnd = System.currentTimeMillis();
        record.dataLocalSuccess = success;
    }


    public PageRecord finishPage(String key) {
        PageRecord record = records.remove(key);
        // Records with no draw are dropped without notice. A reportPage record that reached its
        // first draw was already passed on in reportRecord, so the listener receives it again
        // here.
        if (listener != null && record != null && (record.firstDrawEnd > 0 || record.finalDrawEnd > 0)) {
            listener.onRecordReady(record);
        }
        return record;
    }

    public void markPageSelected(String key) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        // Keeps an earlier selection only if it came after view creation; a selection stamped
        // before the view existed is replaced. For example, with viewCreated=100 and
        // pageSelected=50, the next call overwrites it.
        if (record.pageSelected > 0 && record.pageSelected > record.viewCreated) {
            return;
        }
        record.pageSelected = System.currentTimeMillis();
    }

    public void markViewCreated(String key) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        record.viewCreated = System.currentTimeMillis();
    }

    public static PageTrack getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (PageTrack.class) {
            if (instance == null) {
                instance = new PageTrack();
            }
        }
        return instance;
    }

    /**
     * Records the first draw end after local data, or the final draw end after loaded data.
     */
    public void markDrawEnd(String key) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        // Branch order matters. While firstDrawEnd is unset and local data has arrived, a draw
        // counts as the first draw even if loaded data has also arrived, and only later draws can
        // become the final draw. Draws that happen before any data are ignored.
        if (record.firstDrawEnd <= 0 && record.dataLocalLoadEnd > 0) {
            record.firstDrawEnd = System.currentTimeMillis();
            if (record.page.reportPage) {
                reportRecord(key, record);
            }
        } else if (record.finalDrawEnd <= 0 && record.dataLoadEnd > 0) {
            record.finalDrawEnd = System.currentTimeMillis();
            if (record.page.tabLaunch) {
                // Both this path and reportRecord can mark the tab launch, and LaunchTrack keeps
                // only the first.
                LaunchTrack.getInstance().markTabLaunch(key);
            }
        }
    }

    /**
     * Starts tracking the page unless it is already tracked.
     */
    public void startPage(PageInfo page) {
        PageRecord record = records.get(page.pageKey);
        // Starting an already tracked key keeps the old record and its pageCreated time.
        if (record != null) {
            return;
        }
        records.put(page.pageKey, new PageRecord(page));
    }

    public void markDataLoadStart(String key) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        record.dataLoadStart = System.currentTimeMillis();
    }

    /**
     * called when data load finished.
     */
    public void markDataLoaded(String key, boolean success) {
        PageRecord record = records.get(key);
        if (record == null) {
            return;
        }
        record.dataLoadEnd = System.currentTimeMillis();
        record.dataSuccess = success;
    }

    /**
     * Runs on the first draw of reportPage pages, before the record is finished.
     */
    private void reportRecord(String key, PageRecord record) {
        if (listener != null) {
            listener.onRecordReady(record);
        }
        if (record.page.tabLaunch) {
            LaunchTrack.getInstance().markTabLaunch(key);
        }
    }

    public void setListener(PageTrackListener listener) {
        this.listener = listener;
    }


    public interface PageTrackListener {
        void onRecordReady(PageRecord record);
    }

    public static class PageRecord {
        /**
         * All times are epoch milliseconds, and 0 means the step has not happened yet.
         */
        long pageCreated;
        long viewCreated;
        long pageSelected;
        long dataLoadStart;
        long dataLoadEnd;
        long dataLocalLoadEnd;
        long firstDrawEnd;
        long finalDrawEnd;
        boolean dataLocalSuccess;
        boolean dataSuccess;
        PageInfo page;

        public PageRecord(PageInfo page) {
            this.pageCreated = System.currentTimeMillis();
            this.page = page;
        }

        public String getPageKey() {
            return page.pageKey;
        }

        @NonNull
        @Override
        public String toString() {
            return "PageRecord{" +
                    "total=" + getTotalCost() +
                    ", first=" + getFirstDrawCost() +
                    ", pageCreated=" + pageCreated +
                    ", viewCreated=" + viewCreated +
                    ", dataLoadStart=" + dataLoadStart +
                    ", dataLocalLoadEnd=" + dataLocalLoadEnd +
                    ", dataLocalSuccess=" + dataLocalSuccess +
                    ", dataLoadEnd=" + dataLoadEnd +
                    ", dataSuccess=" + dataSuccess +
                    ", pageSelected=" + pageSelected +
                    ", firstDrawEnd=" + firstDrawEnd +
                    ", finalDrawEnd=" + finalDrawEnd +
                    '}';
        }

        /**
         * Prefers the final draw. The span between view creation and a later selection is
         * subtracted as time the page waited to be shown. For example, created 1000, view 1100,
         * selected 1500 and final draw 2000 give 1000 - 400 = 600. Falls back to the first-draw
         * cost, and otherwise returns -1.
         */
        public long getTotalCost() {
            if (pageCreated <= 0) {
                return -1;
            }
            if (finalDrawEnd > 0) {
                long totalCost = finalDrawEnd - pageCreated;
                if (pageSelected > 0 && pageSelected > viewCreated && pageSelected < finalDrawEnd) {
                    totalCost -= pageSelected - viewCreated;
                }
                return totalCost;
            }
            if (firstDrawEnd > 0) {
                return getFirstDrawCost();
            }
            return -1;
        }

        public long getDataLoadCost() {
            // Returns -1 when the end precedes the start. If neither mark was made, both values
            // are 0 and the cost is 0.
            if (dataLoadEnd < dataLoadStart) {
                return -1;
            }
            return dataLoadEnd - dataLoadStart;
        }

        public long getDataLocalLoadCost() {
            // The local load is measured from the same dataLoadStart as the full load.
            if (dataLocalLoadEnd < dataLoadStart) {
                return -1;
            }
            return dataLocalLoadEnd - dataLoadStart;
        }

        public long getFirstDrawCost() {
            if (pageCreated <= 0 || firstDrawEnd <= 0) {
                return -1;
            }
            long totalCost = firstDrawEnd - pageCreated;
            // Uses the same selection adjustment as getTotalCost, except that a selection exactly
            // at firstDrawEnd is also subtracted.
            if (pageSelected > 0 && pageSelected > viewCreated && pageSelected <= firstDrawEnd) {
                totalCost -= pageSelected - viewCreated;
            }
            return totalCost;
        }

        public long getDataToFinalDrawCost() {
            if (dataLoadEnd <= 0 || finalDrawEnd <= 0) {
                return -1;
            }
            long totalCost = finalDrawEnd - dataLoadEnd;
            // Subtracts only the wait between data arrival and a later selection. For example,
            // data at 2000, selection at 2300 and final draw at 2500 give 500 - 300 = 200.
            if (pageSelected > 0 && pageSelected > dataLoadEnd && pageSelected <= finalDrawEnd) {
                totalCost -= pageSelected - dataLoadEnd;
            }
            return totalCost;
        }
    }
}
