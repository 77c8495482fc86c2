/*
 * The call forwarding settings of a Mitel phone line: whether forwarding is on and where calls go.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

data class MitelCallForwardConfig(val forwardEnabled: Boolean, val forwardNumber: String) {
    companion object {
        fun fromProto(proto: PhoneProtos.MitelCFConfigProto): MitelCallForwardConfig =
            MitelCallForwardConfig(proto.forwardEnabled, proto.forwardNumber)
    }
}
