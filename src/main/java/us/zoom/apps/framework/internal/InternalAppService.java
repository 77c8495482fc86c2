/*
 * Java side of the engine's internal apps: which app handles a link, and launchers that start an
 * app in a given WebView.
 */
package us.zoom.apps.framework.internal;

import android.webkit.WebView;

public class InternalAppService {

    /**
     * The uri of the app that previews the given link.
     */
    public native String getHoverLinkAppInfo(String url);

    public InternalAppLauncher getLauncher(WebView webView) {
        return new InternalAppLauncher(webView);
    }
}
