/*
 * Holds the WebView of a hybrid screen while its view exists; null before the layout is built and
 * after the view is destroyed.
 */
package us.zoom.unite.wrapper;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

public class SafeWebViewWrapper {

    private ZmSafeWebView webView;

    public ZmSafeWebView getWebView() {
        return webView;
    }

    public void setWebView(ZmSafeWebView webView) {
        this.webView = webView;
    }
}
