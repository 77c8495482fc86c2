/*
 * Starts internal apps in one WebView; the engine reports the started app to the sink.
 */
package us.zoom.apps.framework.internal;

import android.webkit.WebView;

import java.util.Map;

import us.zoom.zapp.common.jni.AppLaunchRequest;

public class InternalAppLauncher {

    private final WebView webView;

    public InternalAppLauncher(WebView webView) {
        this.webView = webView;
    }

    private native void launchImpl(WebView webView, String uri, int launchMode, int launchSource,
            Map<Integer, String> params, InternalAppSink sink);

    public void launch(AppLaunchRequest request, InternalAppSink sink) {
        launchImpl(webView, request.getUri(), request.getLaunchMode(), request.getLaunchSource(), request.getParams(), sink);
    }
}
