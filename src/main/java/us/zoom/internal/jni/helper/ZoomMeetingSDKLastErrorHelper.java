/* Reads the native SDK's last error code. */
package us.zoom.internal.jni.helper;

/**
 * A lazily created singleton whose getLastError reads the code from native code on every call;
 * nothing is cached on the Java side.
 */
public class ZoomMeetingSDKLastErrorHelper {
    private static volatile ZoomMeetingSDKLastErrorHelper instance;

    public static ZoomMeetingSDKLastErrorHelper getInstance() {
        // Checked again under the lock so concurrent first calls create one instance.
        if (instance == null) {
            synchronized (ZoomMeetingSDKLastErrorHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKLastErrorHelper();
                }
            }
        }
        return instance;
    }

    public int getLastError() {
        return getLastErrorImpl();
    }

    private native int getLastErrorImpl();
}
