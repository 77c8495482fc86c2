/*
 * The diagnostics pages' bridge object: attach makes it reachable from the page's JavaScript as
 * window.ZDiagnosticsApp, detach removes it again. A null WebView is ignored.
 */
package com.belrozo.videobox.zdiagnostics;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class ZDiagnosticsApp {

    private static final String NAME = "ZDiagnosticsApp";

    @SuppressLint("JavascriptInterface")
    public void attach(WebView webView) {
        if (webView != null) {
            webView.addJavascriptInterface(this, NAME);
        }
    }

    public void detach(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface(NAME);
        }
    }
}
