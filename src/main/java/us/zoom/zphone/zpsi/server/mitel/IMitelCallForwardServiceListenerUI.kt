/*
 * Passes the phone engine's Mitel call forwarding events to the registered listeners. The engine
 * calls the On* methods with serialized messages; a config that is absent or does not parse reaches
 * onConfigLoaded as null, while updates and submit results that do not parse are dropped.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger
import java.util.concurrent.CopyOnWriteArraySet

class IMitelCallForwardServiceListenerUI {
    private val listeners = CopyOnWriteArraySet<MitelCallForwardListener>()

    fun addListener(listener: MitelCallForwardListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MitelCallForwardListener) {
        listeners.remove(listener)
    }

    fun OnConfigLoaded(retCode: Int, reqId: String, config: ByteArray?) {
        val proto = config?.let { parse(it, PhoneProtos.MitelCFConfigProto::parseFrom) }
        listeners.forEach { it.onConfigLoaded(retCode, reqId, proto) }
    }

    fun OnConfigUpdated(config: ByteArray) {
        val proto = parse(config, PhoneProtos.MitelCFConfigProto::parseFrom) ?: return
        listeners.forEach { it.onConfigUpdated(proto) }
    }

    fun OnSubmitResult(retCode: Int, reqId: String, submittedConfig: ByteArray, result: ByteArray) {
        val submitted = parse(submittedConfig, PhoneProtos.MitelCFConfigProto::parseFrom) ?: return
        val resultProto = parse(result, PhoneProtos.MitelCFSubmitResultProto::parseFrom) ?: return
        listeners.forEach { it.onSubmitResult(retCode, reqId, submitted, resultProto) }
    }

    private fun <T> parse(bytes: ByteArray, parser: (ByteArray) -> T): T? {
        return try {
            parser(bytes)
        } catch (e: Exception) {
            Logger.error(TAG, e, "parse failed")
            null
        }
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
        private const val TAG = "IMitelCallForwardServiceListenerUI"

        @JvmStatic
        val service = IMitelCallForwardServiceListenerUI()
    }
}
