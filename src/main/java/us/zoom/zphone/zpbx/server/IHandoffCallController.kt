/*
 * Hands off a call to another number through a native controller and manages the singleton
 * IHandoffCallListenerUI as its listener. registerListener initializes the sink only when needed
 * and stops if init returns 0. unregisterListener clears the controller's listener and then
 * uninitializes the sink.
 */
package us.zoom.zphone.zpbx.server

import us.zoom.libtools.utils.ZmStringUtils

class IHandoffCallController(val nativeHandle: Long) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private external fun clearListenerImpl(nativeHandler: Long)
    private external fun handOffCallImpl(
        nativeHandle: Long,
        call_id: String,
        target_number: String,
        target_domain: String,
        hand_off_id: Int
    ): Boolean

    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val handoffCallListenerUI =
            IHandoffCallListenerUI.getInstance()
        if (!handoffCallListenerUI.initialized()) {
            return
        }
        clearListenerImpl(nativeHandle)
        handoffCallListenerUI.nativeUninit()
    }

    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val handoffCallListenerUI =
            IHandoffCallListenerUI.getInstance()
        if (!handoffCallListenerUI.initialized()) {
            val initResult = handoffCallListenerUI.init()
            if (initResult == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, handoffCallListenerUI.getMNativeHandler())
    }

    /**
     * Returns false for a zero handle, or for a null or empty call id or target number; these are
     * checked in that order. target_domain is not required: a null or empty value is passed
     * through safeString to native code, and hand_off_id goes through unchanged. Otherwise the
     * result is the Boolean from handOffCallImpl.
     */
    fun handOffCall(
        call_id: String?,
        target_number: String?,
        target_domain: String?,
        hand_off_id: Int
    ): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        if (call_id.isNullOrEmpty()) {
            return false
        }

        if (target_number.isNullOrEmpty()) {
            return false
        }
        return handOffCallImpl(
            nativeHandle,
            ZmStringUtils.safeString(call_id),
            ZmStringUtils.safeString(target_number),
            ZmStringUtils.safeString(target_domain),
            hand_off_id
        )
    }
}
