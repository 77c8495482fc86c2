/*
 * Forwards virtual smart name tag calls to native code through a lazily created singleton. It
 * covers a support check, a per-user mode check, switching the feature on or off, and reading or
 * updating the list of CmmSmartNameTagUser entries. Each method returns the native result
 * unchanged.
 */
package us.zoom.internal.jni.helper;

import java.util.List;

import us.zoom.internal.jni.bean.CmmSmartNameTagUser;

public class ZoomMeetingSDKVirtualSmartNameHelper {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile ZoomMeetingSDKVirtualSmartNameHelper instance = null;

    public static ZoomMeetingSDKVirtualSmartNameHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKVirtualSmartNameHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKVirtualSmartNameHelper();
                }
            }
        }
        return instance;
    }

    public boolean isSupportVirtualNameTag() {
        return this.isSupportVirtualNameTagImpl();
    }

    public boolean isVirtualSmartNameTagMode(long userID) {
        return this.isVirtualSmartNameTagModeImpl(userID);
    }

    public boolean enableVirtualNameTagFeature(boolean enable) {
        return this.enableVirtualNameTagFeatureImpl(enable);
    }

    /**
     * The list is handed to native code as is, with no null or empty check here. The boolean is
     * the native outcome.
     */
    public boolean updateVirtualNameTagUserInfo(List<CmmSmartNameTagUser> vecSmartNameTagUser) {
        return this.updateVirtualNameTagUserInfoImpl(vecSmartNameTagUser);
    }

    /**
     * Returns the list built natively for this user ID. This class does not replace a missing
     * result with an empty list.
     */
    public List<CmmSmartNameTagUser> getVirtualSmartNameTagUsers(long userID) {
        return this.getVirtualSmartNameTagUsersImpl(userID);
    }

    private native boolean isSupportVirtualNameTagImpl();

    private native boolean isVirtualSmartNameTagModeImpl(long userID);

    private native boolean enableVirtualNameTagFeatureImpl(boolean enable);

    private native boolean updateVirtualNameTagUserInfoImpl(
        List<CmmSmartNameTagUser> vecSmartNameTagUser);

    private native List<CmmSmartNameTagUser> getVirtualSmartNameTagUsersImpl(long userID);
}
