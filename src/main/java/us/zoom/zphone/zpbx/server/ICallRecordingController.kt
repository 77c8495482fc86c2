/*
 * Forwards manual and automatic recording requests for a call to a native controller and connects
 * the singleton ICallRecordingListenerUI as its listener. The two recording methods reject a null
 * or empty call id before checking the handle, and return false in either case. Detaching calls
 * clearListenerImpl without passing the sink, then uninitializes the shared sink.
 */
package us.zoom.zphone.zpbx.server

import us.zoom.libtools.utils.ZmStringUtils

class ICallRecordingController(val nativeHandle: Long) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private external fun clearListenerImpl(nativeHandler: Long)
    private external fun handleAutoRecordingImpl(
        nativeHandle: Long,
        callId: String,
        type: Int
    ): Boolean

    private external fun handleRecordingImpl(
        nativeHandle: Long,
        callId: String,
        type: Int
    ): Boolean

    private external fun setListenerImpl(
        nativeHandler: Long,
        listenerHandler: Long
    )

    /**
     * After the emptiness check callId is non-empty, so safeString only turns the nullable type
     * into the String the external requires. The type is passed through unchecked. False means
     * either rejected input or a native failure.
     */
    fun handleRecording(callId: String?, type: Int): Boolean {
        if (ZmStringUtils.isEmptyOrNull(callId)) {
            return false
        }
        if (nativeHandle == 0L) {
            return false
        }
        return handleRecordingImpl(nativeHandle, ZmStringUtils.safeString(callId), type)
    }

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val callRecordingListenerUI =
            ICallRecordingListenerUI.getInstance()
        if (!callRecordingListenerUI.initialized()) {
            return
        }
        // Clearing runs before nativeUninit, the reverse of registerListener, which initializes
        // the sink before setting it.
        clearListenerImpl(nativeHandle)
        callRecordingListenerUI.nativeUninit()
    }

    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val callRecordingListenerUI =
            ICallRecordingListenerUI.getInstance()
        if (!callRecordingListenerUI.initialized()) {
            // A 0 from init means the sink failed to start, and no listener is set.
            val initResult = callRecordingListenerUI.init()
            if (initResult == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, callRecordingListenerUI.getMNativeHandler())
    }

    /**
     * Same checks and conversion as handleRecording; only the external called differs.
     */
    fun handleAutoRecording(callId: String?, type: Int): Boolean {
        if (ZmStringUtils.isEmptyOrNull(callId)) {
            return false
        }
        if (nativeHandle == 0L) {
            return false
        }
        return handleAutoRecordingImpl(nativeHandle, ZmStringUtils.safeString(callId), type)
    }
}
