/*
 * The WebViewClient of a hybrid screen.
 */
package us.zoom.unite.wrapper;

import android.webkit.WebViewClient;

public abstract class UniteWebClient extends WebViewClient {
}
