/*
 * The outcome of submitting call forwarding settings, with the server's message ("" for none).
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

data class CallForwardResult(val message: String) {
    companion object {
        fun fromProto(proto: PhoneProtos.MitelCFSubmitResultProto): CallForwardResult =
            CallForwardResult(proto.message)
    }
}
