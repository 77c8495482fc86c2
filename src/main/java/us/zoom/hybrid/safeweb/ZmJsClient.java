/*
 * The JavaScript side of a hybrid screen: bound to the screen's WebView and fragment, with the
 * list of page paths allowed to use it and whether that list is switched on.
 */
package us.zoom.hybrid.safeweb;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import us.zoom.unite.wrapper.SafeWebViewWrapper;

public class ZmJsClient {

    private final SafeWebViewWrapper webViewWrapper;
    private final Fragment fragment;
    private final PathWhitelist pathWhitelist = new PathWhitelist();

    public ZmJsClient(SafeWebViewWrapper webViewWrapper, Fragment fragment, boolean whitelistEnabled) {
        this.webViewWrapper = webViewWrapper;
        this.fragment = fragment;
        pathWhitelist.enabled = whitelistEnabled;
    }

    public PathWhitelist getPathWhitelist() {
        return pathWhitelist;
    }

    /**
     * Paths mapped to whether they are allowed.
     */
    public static class PathWhitelist {
        private final Map<String, Boolean> paths = new LinkedHashMap<>();
        private boolean enabled;

        public void add(String path, Boolean allowed) {
            paths.put(path, allowed);
        }
    }
}
