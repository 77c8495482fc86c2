/* Hears when tracked pages resume, pause and finish, and gives each page's frame figures. */
package us.zoom.uicommon.track;

import androidx.fragment.app.Fragment;

public interface TrackListener {

    void onPageResumed(Fragment page, boolean firstResume);

    void onPagePaused(Fragment page);

    void onPageFinish(Fragment page);

    FpsRecord getPageRecord(Fragment page);
}
