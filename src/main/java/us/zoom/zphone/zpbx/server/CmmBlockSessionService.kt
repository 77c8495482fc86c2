/*
 * Wraps one native block session: it manages which phone numbers the session is subscribed to and
 * attaches a process-wide sink so native events reach the UI layer. Every method does nothing, or
 * returns "" for the id, when the handle is zero. The sink is a singleton shared across sessions.
 * registerListener initializes it on demand, and unregisterListener uninitializes it once the
 * last attached session detaches, so a later registerListener starts from a fresh init.
 */
package us.zoom.zphone.zpbx.server

class CmmBlockSessionService(val nativeHandle: Long) {

    companion object {

        const val DEFAULT_VALUE = 0

        const val TAG = "CmmBlockSessionService"

        private val attachedSessions = HashSet<Long>()
    }

    private external fun addListenerSinkImpl(nativeHandler: Long, sink_ui: Long)
    private external fun clearSubscriptionImpl(nativeHandler: Long)
    private external fun getIdImpl(nativeHandler: Long): String
    private external fun removeListenerSinkImpl(nativeHandler: Long, sink_ui: Long)
    private external fun subscribeImpl(nativeHandler: Long, numbers: List<String>)
    private external fun unSubscribeImpl(nativeHandler: Long, numbers: List<String>)

    /**
     * If the shared sink is not yet initialized, init is tried first. A 0 result means it failed,
     * and the session is left without a listener rather than given an invalid sink handle.
     */
    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmBlockSessionServiceSinkUI =
            CmmBlockSessionServiceSinkUI.getInstance()
        if (!cmmBlockSessionServiceSinkUI.initialized()) {
            val initResult: Long = cmmBlockSessionServiceSinkUI.init()
            if (initResult == 0L) {
                return
            }
        }
        addListenerSinkImpl(nativeHandle, cmmBlockSessionServiceSinkUI.getMNativeHandler())
        synchronized(attachedSessions) { attachedSessions.add(nativeHandle) }
    }

    fun unsubscribe(numbers: List<String>) {
        if (nativeHandle == 0L) {
            return
        }
        return unSubscribeImpl(nativeHandle, numbers)
    }

    fun getId(): String {
        if (nativeHandle == 0L) {
            return ""
        }
        return getIdImpl(nativeHandle)
    }

    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmBlockSessionServiceSinkUI =
            CmmBlockSessionServiceSinkUI.getInstance()
        // Nothing was added if the sink never initialized, so there is nothing to remove.
        if (!cmmBlockSessionServiceSinkUI.initialized()) {
            return
        }
        // The sink is removed from the session before nativeUninit, so the handle passed here is
        // the same one registerListener added.
        removeListenerSinkImpl(nativeHandle, cmmBlockSessionServiceSinkUI.getMNativeHandler())
        val lastSession = synchronized(attachedSessions) {
            attachedSessions.remove(nativeHandle)
            attachedSessions.isEmpty()
        }
        if (lastSession) {
            cmmBlockSessionServiceSinkUI.nativeUninit()
        }
    }

    fun clearSubscription() {
        if (nativeHandle == 0L) {
            return
        }
        return clearSubscriptionImpl(nativeHandle)
    }

    /**
     * The list goes to native code as is; duplicates and an empty list are not checked here.
     */
    fun subscribe(numbers: List<String>) {
        if (nativeHandle == 0L) {
            return
        }
        return subscribeImpl(nativeHandle, numbers)
    }
}
