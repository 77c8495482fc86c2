/*
 * Drives the host side of a whiteboard WebView's JavaScript bridge. inject evaluates a script
 * built around a fixed interface name and, only once that evaluation completes, optionally runs a
 * notify script. sendMessage wraps a message into a script and evaluates it without waiting for a
 * result.
 */
package com.belrozo.videobox.webwb.webview

import android.webkit.WebView
import us.zoom.core.helper.Logger

object WebWbHostJs {
    private const val TAG = "WebWbHostJs"

    private val INTERFACE_NAME = "WhiteboardHostInterface"

    @JvmStatic
    fun inject(webView: WebView, shouldNotify: Boolean) {
        webView.evaluateJavascript(WebWbJsBuilder.buildInjectScript(INTERFACE_NAME)) {
            // The notify script is evaluated only from this completion callback, so it always runs
            // after the inject script.
            onScriptInjected(shouldNotify, webView, it)
        }
    }

    private fun onScriptInjected(
        shouldNotify: Boolean,
        webView: WebView,
        it: String?,
    ) {
        Logger.e(TAG, "inject end ;shouldNotify=%s", shouldNotify)

        if (shouldNotify) {
            webView.evaluateJavascript(WebWbJsBuilder.buildNotifyScript(), null)
        }
    }

    @JvmStatic
    fun sendMessage(webView: WebView, jsMessage: String) {
        val script = WebWbJsBuilder.buildMessageScript(jsMessage)
        webView.evaluateJavascript(script, null)
    }

    @JvmStatic
    fun release() {
    }

    /**
     * Returns the same name that the inject script is built with.
     */
    @JvmStatic
    fun getInterfaceName() = INTERFACE_NAME
}
