/*
 * Starts end-to-end encryption for a call through a native controller and attaches or detaches the
 * singleton IE2EECallListenerUI as its listener. All methods do nothing or return false when the
 * handle is zero. registerListener initializes the sink lazily, and unregisterListener clears the
 * listener before uninitializing the sink.
 */
package us.zoom.zphone.zpbx.server

class IE2EECallController(val nativeHandle: Long) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private external fun clearListenerImpl(nativeHandler: Long)
    private external fun setListenerImpl(nativeHandler: Long, ui_nativeHandler: Long)
    private external fun startE2EEImpl(nativeHandler: Long, callID: String): Boolean

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val e2EECallListenerUI =
            IE2EECallListenerUI.getInstance()
        if (!e2EECallListenerUI.initialized()) {
            return
        }
        clearListenerImpl(nativeHandle)
        e2EECallListenerUI.nativeUninit()
    }

    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val e2EECallListenerUI =
            IE2EECallListenerUI.getInstance()
        if (!e2EECallListenerUI.initialized()) {
            val initResult = e2EECallListenerUI.init()
            if (initResult == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, e2EECallListenerUI.getMNativeHandler())
    }

    /**
     * callId is non-null by type but not checked for emptiness, so an empty string still reaches
     * native code. False also covers the zero-handle case.
     */
    fun startE2EE(callId: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return startE2EEImpl(nativeHandle, callId)
    }
}
