/*
 * Java side of the engine's common part: whether it is enabled and running in a meeting, whether
 * errors are reported, and its module while one is loaded.
 */
package us.zoom.business.common;

public class ZmCommonManager {

    private static final ZmCommonManager instance = new ZmCommonManager();

    public static ZmCommonManager getInstance() {
        return instance;
    }

    private native long getModuleImpl();

    public native boolean isEnabled();

    public native boolean isMeeting();

    public native boolean shouldReportErrors();

    /**
     * Null while no module is loaded.
     */
    public CommonModule getModule() {
        long handle = getModuleImpl();
        return handle == 0 ? null : new CommonModule(handle);
    }

    /**
     * Wraps the engine's common module; reads false without calling native code when the handle
     * is 0.
     */
    public static class CommonModule {
        private long mNativeHandle = 0;

        public CommonModule(long nativeHandle) {
            mNativeHandle = nativeHandle;
        }

        private native boolean isInitializedImpl(long nativeHandle);

        public boolean isInitialized() {
            return mNativeHandle != 0 && isInitializedImpl(mNativeHandle);
        }
    }
}
