/*
 * Wraps a native block service that reports block and spam data for phone numbers and hands out
 * block sessions. The number queries check for a zero handle and then fall back to DEFAULT_LEVEL
 * or false; otherwise they forward the number to JNI. Session methods turn native session handles
 * into CmmBlockSessionService wrappers, returning null or an empty id when no handle is available.
 * Each call to getSessionId or getBlockSession asks native code to create a session, so a caller
 * that wants to reuse one keeps the wrapper or looks it up with getBlockSessionById.
 */
package us.zoom.zphone.zpbx.server

class CmmBlockService(val nativeHandle: Long) {

    companion object {

        /**
         * Returned by the level and type queries when there is no native object; a caller can't
         * tell it apart from a real 0 reported by native code.
         */
        const val DEFAULT_LEVEL = 0

        const val TAG = "CmmBlockService"
    }

    private external fun createBlockSessionImpl(nativeHandler: Long): Long
    private external fun deleteBlockSessionByIDImpl(nativeHandler: Long, session_id: String)
    private external fun getBlockLevelImpl(nativeHandler: Long, phoneNumber: String): Int
    private external fun getBlockSessionByIDImpl(nativeHandler: Long, session_id: String): Long
    private external fun getBlockTypeImpl(nativeHandler: Long, phoneNumber: String): Int
    private external fun getSpamLevelImpl(nativeHandler: Long, phoneNumber: String): Int
    private external fun getSpamTypeImpl(nativeHandler: Long, phoneNumber: String): Int
    private external fun isBlockEnabledImpl(nativeHandler: Long): Boolean
    private external fun removeEventSinkImpl(nativeHandler: Long, sink_ui: Long)
    private external fun setEventSinkImpl(nativeHandler: Long, sink_ui: Long)

    /**
     * Creates a new native session and reads its id. A zero service handle and a failed creation
     * both yield "", so an empty id means no session was made.
     */
    fun getSessionId(): String {
        val createBlockSessionNativeHandler: Long = createBlockSessionHandle()
        if (createBlockSessionNativeHandler == 0L) {
            return ""
        }
        // The wrapper is used only to read the id and is then dropped; the native session is not
        // deleted here.
        val cmmBlockSessionService = CmmBlockSessionService(createBlockSessionNativeHandler)
        return cmmBlockSessionService.getId()
    }


    /**
     * Shared by getSessionId and getBlockSession. It returns 0 without calling native code when
     * the service handle is 0, so callers only have to test one value.
     */
    private fun createBlockSessionHandle(): Long {
        if (nativeHandle == 0L) {
            return 0L
        }
        return createBlockSessionImpl(nativeHandle)
    }

    fun getBlockLevel(number: String): Int {
        if (nativeHandle == 0L) {
            return DEFAULT_LEVEL
        }
        return getBlockLevelImpl(nativeHandle, number)
    }

    fun isBlockEnabled(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isBlockEnabledImpl(nativeHandle)
    }

    fun getSpamType(number: String): Int {
        if (nativeHandle == 0L) {
            return DEFAULT_LEVEL
        }
        return getSpamTypeImpl(nativeHandle, number)
    }

    /**
     * Unlike getSessionId, keeps the wrapper so the caller can register listeners and subscribe
     * numbers on the new session.
     */
    fun getBlockSession(): CmmBlockSessionService? {
        val createBlockSessionNativeHandler = createBlockSessionHandle()
        if (createBlockSessionNativeHandler == 0L) {
            return null
        }
        return CmmBlockSessionService(createBlockSessionNativeHandler)
    }

    fun getBlockType(number: String): Int {
        if (nativeHandle == 0L) {
            return DEFAULT_LEVEL
        }
        return getBlockTypeImpl(nativeHandle, number)
    }

    /**
     * Does nothing when the handle is zero, and gives no result showing whether a session with
     * that id existed.
     */
    fun deleteBlockSessionById(id: String) {
        if (nativeHandle == 0L) {
            return
        }
        return deleteBlockSessionByIDImpl(nativeHandle, id)
    }

    fun getSpamLevel(number: String): Int {
        if (nativeHandle == 0L) {
            return DEFAULT_LEVEL
        }
        return getSpamLevelImpl(nativeHandle, number)
    }

    /**
     * Looks up an existing session rather than creating one; a 0 handle from native code means the
     * id is unknown and gives null.
     */
    fun getBlockSessionById(id: String): CmmBlockSessionService? {
        if (nativeHandle == 0L) {
            return null
        }
        val handler = getBlockSessionByIDImpl(nativeHandle, id)
        if (handler == 0L) {
            return null;
        }
        return CmmBlockSessionService(handler)
    }

}
