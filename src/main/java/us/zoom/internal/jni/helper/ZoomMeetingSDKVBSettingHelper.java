/*
 * Forwards virtual background settings to native code through a lazily created singleton:
 * capability checks, and adding, removing, choosing and listing background images. Images are
 * identified by file path and, for remove and use, also by an item ID. Results are native int
 * codes or NativeZMBVirtualBGImageInfo objects built natively. Nothing is cached, so each call
 * reflects native state at that moment.
 */
package us.zoom.internal.jni.helper;

import java.util.List;

import us.zoom.internal.jni.bean.NativeZMBVirtualBGImageInfo;

public class ZoomMeetingSDKVBSettingHelper {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object.
     */
    private static volatile ZoomMeetingSDKVBSettingHelper instance = null;

    private ZoomMeetingSDKVBSettingHelper() {
    }

    public static ZoomMeetingSDKVBSettingHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKVBSettingHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKVBSettingHelper();
                }
            }
        }
        return instance;
    }

    public boolean isSupportVirtualBG() {
        return this.isSupportVirtualBGImpl();
    }

    /**
     * Returns the native int result. addBGImageWithoutUse, further down, takes the same path but
     * returns the image info object instead of a code.
     */
    public int addBGImage(String imgFilePath) {
        return this.addBGImageImpl(imgFilePath);
    }

    /**
     * isVirtualItem, the path and itemID go to native code unchanged and are not cross-checked
     * against each other here.
     */
    public int removeBGImage(boolean isVirtualItem, String imgFilePath, int itemID) {
        return this.removeBGImageImpl(isVirtualItem, imgFilePath, itemID);
    }

    /**
     * Returns whatever object the native side builds. This class adds no fallback when nothing is
     * in use.
     */
    public NativeZMBVirtualBGImageInfo getUsingBGImage() {
        return this.getUsingBGImageImpl();
    }

    public int useBGItem(String imgFilePath, int itemID) {
        return this.useBGItemImpl(imgFilePath, itemID);
    }

    public List<NativeZMBVirtualBGImageInfo> getBGImageList() {
        return this.getBGImageListImpl();
    }

    public NativeZMBVirtualBGImageInfo addBGImageWithoutUse(String imgFilePath) {
        return this.addBGImageWithoutUseImpl(imgFilePath);
    }

    public boolean isDynamicVideoVirtualBkgndEnabled() {
        return this.isDynamicVideoVirtualBkgndEnabledImpl();
    }

    public boolean isDeviceSupportVirtualBg() {
        return isDeviceSupportVirtualBgImpl();
    }

    /**
     * These permission checks are separate native queries. addBGImage and removeBGImage do not
     * consult them, so a caller that needs the gate must check it first.
     */
    public boolean isAllowToAddNewVBItem() {
        return isAllowToAddNewVBItemImpl();
    }

    public boolean isAllowToRemoveVBItem() {
        return isAllowToRemoveVBItemImpl();
    }

    private native boolean isSupportVirtualBGImpl();

    private native int addBGImageImpl(String imgFilePath);

    private native int removeBGImageImpl(boolean isVirtualItem, String imgFilePath, int itemID);

    private native NativeZMBVirtualBGImageInfo getUsingBGImageImpl();

    private native int useBGItemImpl(String imgFilePath, int itemID);

    private native List<NativeZMBVirtualBGImageInfo> getBGImageListImpl();

    private native NativeZMBVirtualBGImageInfo addBGImageWithoutUseImpl(String imgFilePath);

    private native boolean isDynamicVideoVirtualBkgndEnabledImpl();

    private native boolean isDeviceSupportVirtualBgImpl();

    private native boolean isAllowToAddNewVBItemImpl();

    private native boolean isAllowToRemoveVBItemImpl();
}
