/* The main client's service: page navigation, file preview and login state. */
package us.zoom.module.api;

public interface IMainService {

    void sinkNavigateFragmentPage(FragmentPageInfo pageInfo);

    void execPreviewFile(String path);

    boolean isUserLogin();

    boolean queryIsLaunchFromSettingsByKey(String key);
}
