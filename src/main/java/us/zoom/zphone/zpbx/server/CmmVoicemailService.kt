/*
 * Bridges voicemail queries and filter settings to a native voicemail service identified by a
 * handle. Simple queries and filter updates return 0, false or null without native calls when the
 * handle is zero, and otherwise delegate to JNI. Richer results come back either as native handles
 * wrapped in CmmSIPVoiceMailItem or as protobuf bytes parsed here; parse errors are logged under
 * TAG and turned into null. Events go through the singleton CmmVoicemailServiceSinkUI, which
 * registerListener initializes lazily and unregisterListener uninitializes after removing it from
 * the service.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger
import us.zoom.zphone.zpbx.VoiceMailItemBean

class CmmVoicemailService(val nativeHandle: Long) {

    companion object {

        /**
         * Filter type reported when there is no native object.
         */
        const val DEFAULT_VALUE = 0

        const val TAG = "CmmVoicemailService"
    }

    private external fun getVoiceMailItemBeanByCallIDImpl(
        nativeHandler: Long,
        callID: String
    ): ByteArray?

    private external fun getVoiceMailItemByCallIDImpl(
        nativeHandler: Long,
        callID: String
    ): Long

    private external fun getVoicemailSelectFilterTypeImpl(nativeHandler: Long): Int

    private external fun getVoicemailSharedRelationshipsImpl(nativeHandler: Long): ByteArray?

    private external fun hasAllLinesFilterCheckedImpl(nativeHandler: Long): Boolean

    private external fun hasEnabledLineFiltersImpl(nativeHandler: Long): Boolean

    private external fun isVoicemailFilterSelectedImpl(nativeHandler: Long, type: Int): Boolean

    private external fun removeEventSinkImpl(nativeHandler: Long, sink_ui: Long)

    private external fun setEventSinkImpl(nativeHandler: Long, sink_ui: Long)

    private external fun setVoicemailSelectFilterTypeImpl(
        nativeHandler: Long,
        type: Int,
        isChecked: Boolean
    ): Boolean

    /**
     * Returns null for a zero handle, for null or empty bytes, or when parsing fails; otherwise it
     * returns the relationship entries of the decoded list message. Checking for an empty array
     * first makes an absent result come back as null rather than as an empty list decoded from
     * zero bytes.
     */
    fun getSharedRelationships(): MutableList<PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto>? {
        if (nativeHandle == 0L) {
            return null
        }
        val byteArray = getVoicemailSharedRelationshipsImpl(nativeHandle)
        if (byteArray != null && byteArray.isNotEmpty()) {
            try {
                val result =
                    PhoneProtos.CmmSIPVoiceMailSharedRelationshipProtoList.parseFrom(byteArray)
                return result?.relationshipListList
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    e,
                    "[getVoicemailSharedRelationships]"
                )
                return null
            }
        }
        return null
    }

    /**
     * A real native filter type of 0 and a missing native object both return 0 here.
     */
    fun getSelectFilterType(): Int {
        if (nativeHandle == 0L) {
            return DEFAULT_VALUE
        }
        return getVoicemailSelectFilterTypeImpl(nativeHandle)
    }

    fun hasAllLinesFilterChecked(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return hasAllLinesFilterCheckedImpl(nativeHandle)
    }

    fun hasEnabledLineFilters(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return hasEnabledLineFiltersImpl(nativeHandle)
    }

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmVoicemailServiceSinkUI =
            CmmVoicemailServiceSinkUI.getInstance()
        // If the sink never initialized, it was never set on the service, so there is nothing to
        // detach.
        if (!cmmVoicemailServiceSinkUI.initialized()) {
            return
        }
        removeEventSinkImpl(nativeHandle, cmmVoicemailServiceSinkUI.getMNativeHandler())
        // Uninitializing the shared sink after detaching means the next registerListener runs init
        // again before setting it.
        cmmVoicemailServiceSinkUI.nativeUninit()
    }

    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmVoicemailServiceSinkUI =
            CmmVoicemailServiceSinkUI.getInstance()
        // Lazy init of the shared sink. A 0 result means init failed, and the method returns
        // rather than set a sink that has no native side.
        if (!cmmVoicemailServiceSinkUI.initialized()) {
            val initResult: Long = cmmVoicemailServiceSinkUI.init()
            if (initResult == 0L) {
                return
            }
        }
        return setEventSinkImpl(nativeHandle, cmmVoicemailServiceSinkUI.getMNativeHandler())
    }

    fun isVoicemailFilterSelected(type: Int): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isVoicemailFilterSelectedImpl(nativeHandle, type)
    }

    /**
     * isNullOrEmpty smart-casts callID to a non-null String afterwards, which is why it can be
     * passed straight to the external. A 0 item handle means no voicemail matches the call id.
     */
    fun getVoiceMailItemByCallId(callID: String?): CmmSIPVoiceMailItem? {
        if (nativeHandle == 0L) {
            return null
        }
        if (callID.isNullOrEmpty()) {
            return null
        }
        val itemHandle = getVoiceMailItemByCallIDImpl(nativeHandle, callID)
        if (itemHandle == 0L) {
            return null
        }
        return CmmSIPVoiceMailItem(itemHandle)

    }

    /**
     * The Boolean comes from native code. False is also returned when there is no native object,
     * so false can't tell the two cases apart.
     */
    fun setVoicemailSelectFilterType(type: Int, isChecked: Boolean): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return setVoicemailSelectFilterTypeImpl(nativeHandle, type, isChecked)
    }

    /**
     * Fetches the voicemail for a call as PBXVoiceMailHistoryProto bytes and converts it with
     * VoiceMailItemBean.fromProto. Each early exit yields null: a zero handle, a null or empty
     * call id, null or empty bytes, or a parse error, which is logged.
     */
    fun getVoiceMailItemBean(callID: String?): VoiceMailItemBean? {
        if (nativeHandle == 0L) {
            return null
        }

        if (callID.isNullOrEmpty()) {
            return null
        }

        val byteArray = getVoiceMailItemBeanByCallIDImpl(nativeHandle, callID)
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }

        // Declared before the try so it can be assigned inside it. The catch always returns, so
        // after the block the value is definitely assigned.
        val voiceMailItem: PhoneProtos.PBXVoiceMailHistoryProto
        try {
            voiceMailItem = PhoneProtos.PBXVoiceMailHistoryProto.parseFrom(byteArray)
        } catch (e: Exception) {
            Logger.error(
                TAG,
                e,
                "[getVoiceMailItemBeanByCallID]"
            )
            return null
        }
        return VoiceMailItemBean.fromProto(voiceMailItem)
    }
}
