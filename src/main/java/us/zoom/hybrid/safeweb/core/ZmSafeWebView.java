/*
 * The WebView that hybrid screens load their pages into.
 */
package us.zoom.hybrid.safeweb.core;

import android.content.Context;
import android.webkit.WebView;

public class ZmSafeWebView extends WebView {

    public ZmSafeWebView(Context context) {
        super(context);
    }
}
