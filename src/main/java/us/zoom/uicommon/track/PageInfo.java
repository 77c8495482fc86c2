/* Names a tracked page and says whether its load is reported and whether it ends the app's launch. */
package us.zoom.uicommon.track;

public class PageInfo {
    public String pageKey;
    public boolean reportPage;
    public boolean tabLaunch;

    public PageInfo(String pageKey, boolean reportPage, boolean tabLaunch) {
        this.pageKey = pageKey;
        this.reportPage = reportPage;
        this.tabLaunch = tabLaunch;
    }
}
