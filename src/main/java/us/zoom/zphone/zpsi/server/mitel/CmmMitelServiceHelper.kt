/*
 * Access to the phone engine's Mitel service: the call forwarding settings it has cached, a
 * request to load them (the answer comes through IMitelCallForwardServiceListenerUI), and their
 * serialized form. requestConfig does nothing without a native service.
 */
package us.zoom.zphone.zpsi.server.mitel

import org.json.JSONObject

class CmmMitelServiceHelper(private val nativeHandle: Long) {

    var cachedConfig: MitelCallForwardConfig? = null

    fun requestConfig() {
        if (nativeHandle == 0L) {
            return
        }
        requestConfigImpl(nativeHandle)
    }

    fun serialize(config: MitelCallForwardConfig): String? {
        return JSONObject()
            .put("forwardEnabled", config.forwardEnabled)
            .put("forwardNumber", config.forwardNumber)
            .toString()
    }

    private external fun requestConfigImpl(nativeHandle: Long)

    companion object {
        @JvmStatic
        var helper: CmmMitelServiceHelper = CmmMitelServiceHelper(0L)
    }
}
