/*
 * A voicemail as the voicemail screens show it, read from the engine's history entry.
 */
package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

data class VoiceMailItemBean(val id: String) {
    companion object {
        /** Null when the entry has no id. */
        @JvmStatic
        fun fromProto(proto: PhoneProtos.PBXVoiceMailHistoryProto): VoiceMailItemBean? {
            return if (proto.id.isEmpty()) null else VoiceMailItemBean(proto.id)
        }
    }
}
