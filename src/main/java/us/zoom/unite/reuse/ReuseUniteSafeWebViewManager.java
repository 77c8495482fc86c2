/* Keeps reusable web views by name; recycle destroys the named one and forgets it. */
package us.zoom.unite.reuse;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class ReuseUniteSafeWebViewManager {
    private static final ReuseUniteSafeWebViewManager INSTANCE = new ReuseUniteSafeWebViewManager();

    private final Map<String, WebView> webViews = new HashMap<>();

    public static ReuseUniteSafeWebViewManager getInstance() {
        return INSTANCE;
    }

    public void recycle(String name) {
        WebView webView = webViews.remove(name);
        if (webView != null) {
            webView.destroy();
        }
    }
}
