/*
 * Builds the scripts the host runs in the whiteboard page: the inject script exposes the host's
 * bridge object to the page as window.webWbHost, the notify script tells the page the host is
 * ready, and a message script hands one message to the page as a "message" event.
 */
package com.belrozo.videobox.webwb.webview

import org.json.JSONObject

object WebWbJsBuilder {

    fun buildInjectScript(interfaceName: String): String =
        "(function(){window.webWbHost = window[${JSONObject.quote(interfaceName)}];})();"

    fun buildNotifyScript(): String =
        "(function(){window.dispatchEvent(new Event('webWbHostReady'));})();"

    fun buildMessageScript(message: String): String =
        "(function(){window.dispatchEvent(new MessageEvent('message', {data: ${JSONObject.quote(message)}}));})();"
}
