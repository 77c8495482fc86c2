/*
 * Receives an internal app launched for a hybrid screen and loads its page into the screen's
 * WebView, if the view still exists.
 */
package us.zoom.apps.framework.internal;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.wrapper.SafeWebViewWrapper;

public class InternalAppSink {

    private final SafeWebViewWrapper webViewWrapper;

    public InternalAppSink(SafeWebViewWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
    }

    /**
     * Called by the engine once the app's page is ready.
     */
    public void onAppLaunched(String url) {
        ZmSafeWebView webView = webViewWrapper.getWebView();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
