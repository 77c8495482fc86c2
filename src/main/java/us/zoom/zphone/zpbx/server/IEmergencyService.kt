/*
 * Handles emergency call features through a native service: checking a network BSSID, reporting a
 * mobile location, barging into an emergency call and returning the location manager. Each method
 * returns early when the handle is zero, with false or null where it has a result. The singleton
 * IEmergencyServiceListenerUI is the listener. registerListener initializes it on demand, and
 * unregisterListener removes it from the service before uninitializing it.
 */
package us.zoom.zphone.zpbx.server

import android.text.TextUtils
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.utils.ZmStringUtils

class IEmergencyService(val nativeHandle: Long) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private external fun bargeEmergencyCallImpl(nativeHandle: Long, callId: String): Boolean
    private external fun checkNomadic911Impl(nativeHandle: Long, bssid: String)
    private external fun getLocationMgrImpl(nativeHandle: Long): Long
    private external fun removeListenerImpl(nativeHandler: Long, callback_handle: Long)
    private external fun setListenerImpl(nativeHandler: Long, callback_handle: Long)
    private external fun updateMobileEmergencyLocationImpl(nativeHandle: Long, data: ByteArray)

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val emergencyServiceListenerUI =
            IEmergencyServiceListenerUI.getInstance()
        if (!emergencyServiceListenerUI.initialized()) {
            return
        }
        removeListenerImpl(nativeHandle, emergencyServiceListenerUI.getMNativeHandler())
        emergencyServiceListenerUI.nativeUninit()
    }

    /**
     * The bssid is not checked for emptiness; a null value is passed through safeString and still
     * sent to native code.
     */
    fun checkNomadic911(bssid: String?) {
        if (nativeHandle == 0L) {
            return
        }
        checkNomadic911Impl(nativeHandle, ZmStringUtils.safeString(bssid))
    }

    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val emergencyServiceListenerUI =
            IEmergencyServiceListenerUI.getInstance()
        if (!emergencyServiceListenerUI.initialized()) {
            val initResult = emergencyServiceListenerUI.init()
            if (initResult == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, emergencyServiceListenerUI.getMNativeHandler())
    }

    /**
     * Wraps the native location manager handle; a 0 handle means native code returned none and
     * gives null.
     */
    fun getLocationMgr(): ISIPLocationMgr? {
        if (nativeHandle == 0L) {
            return null
        }
        val locationHandle = getLocationMgrImpl(nativeHandle)
        if (locationHandle == 0L) {
            return null;
        }
        return ISIPLocationMgr(locationHandle)
    }

    /**
     * The location is serialized to protobuf bytes here because the external takes a ByteArray.
     */
    fun updateMobileEmergencyLocation(emLocation: PhoneProtos.CmmSIPCallNomadicLocation) {
        if (nativeHandle == 0L) {
            return
        }
        return updateMobileEmergencyLocationImpl(nativeHandle, emLocation.toByteArray())
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both return false before
     * the handle is checked.
     */
    fun bargeEmergencyCall(callId: String?): Boolean {
        if (TextUtils.isEmpty(callId)) {
            return false
        }
        if (nativeHandle == 0L) {
            return false
        }
        return bargeEmergencyCallImpl(nativeHandle, ZmStringUtils.safeString(callId))
    }

}
