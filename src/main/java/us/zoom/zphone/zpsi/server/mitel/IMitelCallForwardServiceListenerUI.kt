/*
 * Passes the phone engine's Mitel call forwarding events to the registered listeners.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos
import java.util.concurrent.CopyOnWriteArraySet

class IMitelCallForwardServiceListenerUI {
    private val listeners = CopyOnWriteArraySet<MitelCallForwardListener>()

    fun addListener(listener: MitelCallForwardListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MitelCallForwardListener) {
        listeners.remove(listener)
    }

    interface MitelCallForwardListener {
        fun onConfigLoaded(retCode: Int, reqId: String, config: PhoneProtos.MitelCFConfigProto?)
        fun onConfigUpdated(config: PhoneProtos.MitelCFConfigProto)
        fun onSubmitResult(
            retCode: Int,
            reqId: String,
            submittedConfig: PhoneProtos.MitelCFConfigProto,
            result: PhoneProtos.MitelCFSubmitResultProto
        )
    }

    companion object {
        @JvmStatic
        val service = IMitelCallForwardServiceListenerUI()
    }
}
