/* Hears the statistics of a finished page together with its load timings. */
package us.zoom.uicommon.stats;

import us.zoom.uicommon.track.PageTrack;

public interface StatsListener {
    void onPageStats(PageTrack.PageRecord record, PageStats.PageEntry entry);
}
