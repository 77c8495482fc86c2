/*
 * Collects per-page process and memory statistics for Fragment pages while they are resumed. A
 * single shared instance keeps one PageEntry per page key. resumePage creates or reuses the entry
 * and takes one sample, pausePage stops further sampling, and finishPage removes the entry,
 * averages its sums and returns it. Between those calls, ZMStats refresh callbacks are posted to
 * the main looper and sample every resumed entry. A TrackListener, if set, is told of resume,
 * pause and finish and supplies the FPS record; a StatsListener receives results through
 * notifyStats.
 */
package us.zoom.uicommon.stats;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import us.zoom.apm.stats.ZMStats;
import us.zoom.core.helper.Logger;
import us.zoom.uicommon.stats.model.PerfSample;
import us.zoom.uicommon.stats.stats.model.MemSample;
import us.zoom.uicommon.track.FpsRecord;
import us.zoom.uicommon.track.PageInfo;
import us.zoom.uicommon.track.PageTrack;
import us.zoom.uicommon.track.TrackListener;

public class PageStats {
    private static final String TAG = "APM-PageStats";
    private static volatile PageStats instance;
    /**
     * Keyed by PageInfo.pageKey. An entry lives from its first resumePage until finishPage, across
     * any number of pause and resume cycles. It is a plain HashMap, iterated by the posted
     * sampling tasks on the main thread.
     */
    private final Map<String, PageEntry> pages = new HashMap<>();
    /**
     * Bound to the main looper, so the posted refresh work always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StatsListener statsListener;
    private TrackListener pageListener;

    private PageStats() {
        // Registered once for the lifetime of the singleton. Each refresh is handled by posting,
        // so the page map is iterated on the main thread rather than inside the callback.
        ZMStats.INSTANCE.addRefreshListener(new ZMStats.RefreshListener() {
            @Override
            public void onMemStatsRefreshed() {
                handler.post(PageStats.this::updateMemRecords);
            }

            @Override
            public void onProcStatsRefreshed() {
                handler.post(PageStats.this::updateProcRecords);
            }
        });
    }

    /**
     * Adds one memory sample to every resumed page. Paused entries keep their sums unchanged until
     * they are resumed again.
     */
    private void updateMemRecords() {
        for (PageEntry page : pages.values()) {
            if (page.resumed) {
                page.memRecord.sample();
            }
        }
    }

    /**
     * Adds one process sample to every resumed page, with the same resumed gate as the memory
     * path.
     */
    private void updateProcRecords() {
        for (PageEntry page : pages.values()) {
            if (page.resumed) {
                page.procRecord.sampleProcess();
            }
        }
    }


    /**
     * Ends tracking for the page. Returns its averaged entry, or null when the key was never
     * resumed or was already finished.
     */
    public PageEntry finishPage(Fragment pageObject, String pageKey) {
        return removePage(pageObject, pageKey);
    }

    public void pausePage(Fragment pageObject, String pageKey) {
        // Unknown keys are ignored, so the listener only hears about pages that were resumed.
        PageEntry pageEntry = pages.get(pageKey);
        if (pageEntry == null) {
            return;
        }
        if (pageListener != null) {
            pageListener.onPagePaused(pageObject);
        }
        // Clearing this stops refresh-driven sampling for the entry, but the entry stays in the
        // map.
        pageEntry.resumed = false;
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is ever built, even if
     * threads race here.
     */
    public static PageStats getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (PageStats.class) {
            if (instance == null) {
                instance = new PageStats();
            }
        }
        return instance;
    }

    public void resumePage(Fragment pageObject, PageInfo pageInfo) {
        // Lookups use pageInfo.pageKey, so a later PageInfo with the same key reuses the first
        // entry and keeps its original page info.
        PageEntry pageEntry = pages.get(pageInfo.pageKey);
        if (pageEntry == null) {
            pageEntry = new PageEntry(pageInfo);
            pages.put(pageInfo.pageKey, pageEntry);
        }
        if (pageListener != null) {
            // The flag is true only on the first resume of an entry. resumeCount is 0 then and
            // becomes 1 right after, so later resumes pass false.
            pageListener.onPageResumed(pageObject, pageEntry.resumeCount <= 0);
        }
        pageEntry.resumed = true;
        pageEntry.resumeCount++;
        // Takes one sample right away, but only when ZMStats is not running. Otherwise the refresh
        // callbacks do the sampling.
        pageEntry.sample();
    }

    private PageEntry removePage(Fragment pageObject, String pageKey) {
        // Removing the entry first means later refresh callbacks no longer see it, so its sums
        // stop changing before they are averaged.
        PageEntry pageEntry = pages.remove(pageKey);
        if (pageEntry == null) {
            return null;
        }
        if (pageListener != null) {
            pageListener.onPageFinish(pageObject);
            // The FPS data is taken from the listener after onPageFinish. Without a listener, or
            // when the record is null, fpsRecord stays as created.
            FpsRecord record = pageListener.getPageRecord(pageObject);
            if (record != null) {
                pageEntry.fpsRecord.copyFrom(record);
            }
        }
        // Turns the accumulated sums into averages in place, so it must run only once. The removal
        // above keeps a second finish for the same key from reaching this entry.
        pageEntry.finish();
        Logger.log(TAG, "PageStats@" + pageKey + "[" + pageEntry + "]");

        return pageEntry;
    }

    /**
     * Forwards the page record and its stats to the stats listener.
     */
    public void notifyStats(PageTrack.PageRecord record, PageEntry entry) {
        if (statsListener != null) {
            statsListener.onPageStats(record, entry);
        }
    }


    private static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    private static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    public void setStatsListener(StatsListener statsListener) {
        this.statsListener = statsListener;
    }

    public void setPageListener(TrackListener listener) {
        this.pageListener = listener;
    }

    /**
     * Per-page accumulator. resumeCount counts resumes, resumed gates refresh sampling, and the
     * three records gather the page's process, memory and FPS figures.
     */
    public static class PageEntry {
        public final ProcRecord procRecord = new ProcRecord();
        public final MemRecord memRecord = new MemRecord();
        public final FpsRecord fpsRecord = new FpsRecord();
        final PageInfo page;
        int resumeCount = 0;
        boolean resumed = false;

        public PageEntry(PageInfo page) {
            this.page = page;
        }

        public void finish() {
            procRecord.average();
            memRecord.average();
        }


        /**
         * When ZMStats is running, the refresh listeners registered in the PageStats constructor
         * sample resumed pages instead.
         */
        public void sample() {
            if (!ZMStats.INSTANCE.isRunning()) {
                procRecord.sampleProcess();
                memRecord.sample();
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "\n     resumeCount=" + resumeCount +
                    ",\n     fpsRecord=" + fpsRecord +
                    ",\n     procRecord=" + procRecord +
                    ",\n     memRecord=" + memRecord +
                    "\n}";
        }
    }

    /**
     * Accumulates process samples. The avg fields hold running sums until average() divides them,
     * the max fields keep the peak, and the fault, I/O and context-switch fields stay as totals
     * over all samples.
     */
    public static class ProcRecord {
        int sampleCount = 0;
        private int highLoadRate;
        private int appHighLoadRate;
        private long minFlt;
        private long majFlt;
        private int avgFreqLoad;
        private int avgAppFreqLoad;
        private int avgPriority;
        private int avgThreads;
        private int avgFd;
        private int maxThreads;
        private int maxFd;
        private int ioWait;
        private float ioWaitTime;
        private int volSwitches;
        private int involSwitches;

        /**
         * A sample whose freqLoad or appFreqLoad is at or above 80 counts toward highLoadRate or
         * appHighLoadRate.
         */
        private static final int highLoadThreshold = 80;

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "updates=" + sampleCount +
                    ", avgFreqLoad=" + avgFreqLoad +
                    ", avgAppFreqLoad=" + avgAppFreqLoad +
                    ", avgPriority=" + avgPriority +
                    ", highLoadRate=" + highLoadRate +
                    ", appHighLoadRate=" + appHighLoadRate +
                    ", avgThreads=" + avgThreads +
                    ", avgFd=" + avgFd +
                    ", maxThreads=" + maxThreads +
                    ", maxFd=" + maxFd +
                    ", majFlt=" + majFlt +
                    ", minFlt=" + minFlt +
                    ", ioWait=" + ioWait +
                    ", ioWaitTime=" + ioWaitTime +
                    ", volSwitches=" + volSwitches +
                    ", involSwitches=" + involSwitches +
                    '}';
        }

        /**
         * Each call reads the current ZMStats process snapshot and folds it in. sampleCount is the
         * divisor that average() uses later.
         */
        public void sampleProcess() {
            sampleCount++;
            PerfSample proc = ZMStats.INSTANCE.getProcStats();
            int freqLoad = proc.getFreqLoad();
            if (freqLoad >= highLoadThreshold) {
                highLoadRate++;
            }
            avgFreqLoad += freqLoad;
            int appFreqLoad = proc.getAppFreqLoad();
            if (appFreqLoad >= highLoadThreshold) {
                appHighLoadRate++;
            }
            avgAppFreqLoad += appFreqLoad;
            avgPriority += proc.getPriority();

            avgThreads += proc.getThreads();
            avgFd += proc.getFd();

            // Peaks over all samples, kept apart from the sums above and never divided.
            maxThreads = maxInt(maxThreads, proc.getThreads());
            maxFd = maxInt(maxFd, proc.getFd());


            // Fault counts are summed over samples and left as totals by average().
            majFlt += proc.getMajFlt();
            minFlt += proc.getMinFlt();

            ioWait += proc.getIoWait();
            ioWaitTime += proc.getIoWaitTime();

            volSwitches += proc.getVolSwitches();
            involSwitches += proc.getInvolSwitches();
        }

        /**
         * Must run once, after the last sample, because it divides the sums in place.
         */
        public void average() {
            if (sampleCount <= 0) {
                // With no samples the divisor becomes 1, so the averages stay at the zero sums
                // instead of dividing by zero.
                sampleCount = 1;
            }

            avgThreads /= sampleCount;
            avgFd /= sampleCount;

            avgFreqLoad /= sampleCount;
            avgAppFreqLoad /= sampleCount;
            avgPriority /= sampleCount;

            // Converts the count of high-load samples to a whole percentage. For example, 3 high
            // samples out of 4 give 3 * 100 / 4 = 75.
            highLoadRate = highLoadRate * 100 / sampleCount;
            appHighLoadRate = appHighLoadRate * 100 / sampleCount;
        }

        public int getAppHighLoadRate() {
            return appHighLoadRate;
        }

        public int getAvgAppFreqLoad() {
            return avgAppFreqLoad;
        }

        public int getAvgFd() {
            return avgFd;
        }

        public int getAvgFreqLoad() {
            return avgFreqLoad;
        }

        public int getAvgPriority() {
            return avgPriority;
        }

        public int getAvgThreads() {
            return avgThreads;
        }

        public int getHighLoadRate() {
            return highLoadRate;
        }

        public int getInvolSwitches() {
            return involSwitches;
        }

        public int getIoWait() {
            return ioWait;
        }

        public float getIoWaitTime() {
            return ioWaitTime;
        }

        public long getMajFlt() {
            return majFlt;
        }

        public int getMaxFd() {
            return maxFd;
        }

        public int getMaxThreads() {
            return maxThreads;
        }

        public long getMinFlt() {
            return minFlt;
        }

        public int getVolSwitches() {
            return volSwitches;
        }
    }

    /**
     * Accumulates memory samples. The max fields track peaks, the avg and heap fields hold sums
     * until average(), the GC figures are totals, and heapMax keeps the value from the latest
     * sample. toString labels the sizes in MB.
     */
    public static class MemRecord {
        int sampleCount = 0;
        private long maxPss = 0;
        private long maxJava = 0;
        private long maxNatives = 0;
        private long maxGraphic = 0;
        private long avgPss = 0;
        private long avgJava = 0;
        private long avgNative = 0;
        private long avgGraphic = 0;
        private long avgAvail = 0;
        private long lowMemRate = 0;
        private long avgHeapTotal = 0;
        private long avgHeapFree = 0;
        private long avgHeapAllocated = 0;
        private long heapMax = 0;
        private int gcCount = 0;
        private int blockGcCount = 0;
        private long gcTime = 0;
        private long blockGcTime = 0;


        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "updates=" + sampleCount +
                    ", lowMemRate=" + lowMemRate +
                    ", maxPss=" + maxPss + "MB" +
                    ", maxJava=" + maxJava + "MB" +
                    ", maxNatives=" + maxNatives + "MB" +
                    ", maxGraphic=" + maxGraphic + "MB" +
                    ", avgAvail=" + avgAvail + "MB" +
                    ", avgPss=" + avgPss + "MB" +
                    ", avgJava=" + avgJava + "MB" +
                    ", avgNative=" + avgNative + "MB" +
                    ", avgGraphic=" + avgGraphic + "MB" +
                    ", avgHeapTotal=" + avgHeapTotal + "MB" +
                    ", avgHeapFree=" + avgHeapFree + "MB" +
                    ", avgHeapAllocated=" + avgHeapAllocated + "MB" +
                    ", heapMax=" + heapMax + "MB" +
                    ", gcCount=" + gcCount +
                    ", blockGcCount=" + blockGcCount +
                    ", gcTime=" + gcTime +
                    ", blockGcTime=" + blockGcTime +
                    '}';
        }

        /**
         * Reads the current ZMStats memory snapshot and folds each value in as a peak, a running
         * sum or an overwrite, as described on the class.
         */
        public void sample() {
            sampleCount++;
            MemSample memSample = ZMStats.INSTANCE.getMemStats();
            // Overwritten on every sample, so after finish it reflects the last snapshot taken.
            heapMax = memSample.getHeapMax();
            maxPss = maxLong(maxPss, memSample.getPss());
            maxJava = maxLong(maxJava, memSample.getJavaMem());
            maxNatives = maxLong(maxNatives, memSample.getNativeMem());
            maxGraphic = maxLong(maxGraphic, memSample.getGraphicMem());
            gcCount += memSample.getGcCount();
            blockGcCount += memSample.getBlockGcCount();
            gcTime += memSample.getGcTime();
            blockGcTime += memSample.getBlockGcTime();
            // lowMemRate counts low-memory samples here; average() turns the count into a whole
            // percentage of sampleCount, as ProcRecord does with its rates.
            if (memSample.isLowMemory()) {
                lowMemRate++;
            }
            avgAvail += memSample.getAvailMem();
            avgPss += memSample.getPss();
            avgJava += memSample.getJavaMem();
            avgNative += memSample.getNativeMem();
            avgGraphic += memSample.getGraphicMem();

            avgHeapTotal += memSample.getHeapTotal();
            avgHeapFree += memSample.getHeapFree();
            avgHeapAllocated += memSample.getHeapAllocated();
        }

        /**
         * Like ProcRecord.average, this divides the sums in place and must run once. The max, GC
         * and heapMax values are left as they are.
         */
        public void average() {
            if (sampleCount <= 0) {
                sampleCount = 1;
            }
            lowMemRate = lowMemRate * 100 / sampleCount;
            avgAvail /= sampleCount;
            avgPss /= sampleCount;
            avgJava /= sampleCount;
            avgNative /= sampleCount;
            avgGraphic /= sampleCount;
            avgHeapTotal /= sampleCount;
            avgHeapFree /= sampleCount;
            avgHeapAllocated /= sampleCount;
        }

        public long getAvgAvail() {
            return avgAvail;
        }

        public long getAvgGraphic() {
            return avgGraphic;
        }

        public long getAvgHeapAllocated() {
            return avgHeapAllocated;
        }

        public long getAvgHeapFree() {
            return avgHeapFree;
        }

        public long getAvgHeapTotal() {
            return avgHeapTotal;
        }

        public long getAvgJava() {
            return avgJava;
        }

        public long getAvgNative() {
            return avgNative;
        }

        public long getAvgPss() {
            return avgPss;
        }

        public int getBlockGcCount() {
            return blockGcCount;
        }

        public long getBlockGcTime() {
            return blockGcTime;
        }

        public int getGcCount() {
            return gcCount;
        }

        public long getGcTime() {
            return gcTime;
        }

        public long getHeapMax() {
            return heapMax;
        }

        public long getLowMemRate() {
            return lowMemRate;
        }

        public long getMaxGraphic() {
            return maxGraphic;
        }

        public long getMaxJava() {
            return maxJava;
        }

        public long getMaxNatives() {
            return maxNatives;
        }

        public long getMaxPss() {
            return maxPss;
        }
    }

}
