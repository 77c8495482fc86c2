/*
 * Wraps native whiteboard settings in SDK types through a lazily created singleton. Getters turn
 * native int options into SDKWhiteboardCreateOption and SDKWhiteboardShareOption values with a
 * switch. Setters send enum ordinals to native code, convert the int result with
 * MobileRTCSDKErrorHelper, and log any non-zero code under TAG. Cloud document checks and the
 * customized feature refresh pass straight through to native code.
 */
package us.zoom.internal.jni.helper;

import us.zoom.core.helper.Logger;
import us.zoom.internal.helper.MobileRTCSDKErrorHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKWhiteboardCreateOption;
import us.zoom.sdk.SDKWhiteboardShareOption;

public class ZoomMeetingSDKWhiteboardHelper {

    private static final String TAG = "ZoomMeetingSDKWhiteboardHelper";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile ZoomMeetingSDKWhiteboardHelper instance;

    public static ZoomMeetingSDKWhiteboardHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKWhiteboardHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKWhiteboardHelper();
                }
            }
        }
        return instance;
    }

    public boolean isSupportWhiteBoard() {
        return this.isSupportWhiteBoardImpl();
    }

    public SDKWhiteboardCreateOption getWhiteboardCreateOption() {
        // HostOnly is both the mapping for 0 and the fallback. An unlisted native value such as 3
        // or -1 matches no case and returns HostOnly.
        SDKWhiteboardCreateOption whiteboardCreateOption = SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly;
        int option = this.getWhiteboardCreateOptionImpl();
        switch (option) {
            case 0:
                whiteboardCreateOption = SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly;
                break;
            case 1:
                whiteboardCreateOption = SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers;
                break;
            case 2:
                whiteboardCreateOption = SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All;
                break;
        }
        return whiteboardCreateOption;
    }

    public SDKWhiteboardShareOption getWhiteboardShareOption() {
        // Follows the same pattern: 0, 1 and 2 map to HostShare, HostGrabShare and AllGrabShare.
        // Any other value, say 7, falls back to HostShare.
        SDKWhiteboardShareOption whiteboardShareOption = SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostShare;
        int option = this.getWhiteboardShareOptionImpl();
        switch (option) {
            case 0:
                whiteboardShareOption = SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostShare;
                break;
            case 1:
                whiteboardShareOption = SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare;
                break;
            case 2:
                whiteboardShareOption = SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare;
                break;
        }
        return whiteboardShareOption;
    }

    public MobileRTCSDKError setWhiteboardShareOption(SDKWhiteboardShareOption whiteboardShareOption) {
        // The enum's ordinal is the value sent, so a null argument throws NullPointerException.
        // Reordering the enum's constants changes what is sent, and getWhiteboardShareOption reads
        // back the same constant only while HostShare, HostGrabShare and AllGrabShare hold
        // ordinals 0, 1 and 2.
        int retSDKError = this.setWhiteboardShareOptionImpl(whiteboardShareOption.ordinal());
        MobileRTCSDKError errorCode =MobileRTCSDKErrorHelper.toSDKError(retSDKError);
        // Only a non-zero code is logged. The converted error is returned either way, so callers
        // must inspect it themselves.
        if (retSDKError != 0) {
            Logger.error(TAG, "setWhiteboardShareOption " + retSDKError);
        }
        return errorCode;
    }

    public MobileRTCSDKError setWhiteboardCreateOption(SDKWhiteboardCreateOption whiteboardCreateOption) {
        // As with the share option, the ordinal is what native code receives. HostOnly,
        // AccountUsers and All must keep ordinals 0, 1 and 2 for getWhiteboardCreateOption to
        // return the value that was set.
        int retSDKError = this.setWhiteboardCreateOptionImpl(whiteboardCreateOption.ordinal());
        MobileRTCSDKError errorCode =MobileRTCSDKErrorHelper.toSDKError(retSDKError);
        if (retSDKError != 0) {
            Logger.error(TAG, "setWhiteboardCreateOption " + retSDKError);
        }
        return errorCode;
    }

    public boolean isMyselfShareCloudDocument() {
        return this.isMyselfShareCloudDocumentImpl();
    }

    public boolean isOtherShareCloudDocument() {
        return this.isOtherShareCloudDocumentImpl();
    }

    public boolean canStartShareCloudDocumentWithReason(long[] phase) {
        // A null array returns false without reaching native code. Any non-null array, even an
        // empty one, is passed on unchanged.
        if (phase == null) {
            return false;
        }
        return this.canStartShareCloudDocumentWithReasonImpl(phase);
    }

    public MobileRTCSDKError enableParticipantsCreateWithoutHost(boolean isEnable) {
        // The result is converted and logged the same way as in the option setters: non-zero codes
        // are logged, and the mapped error is always returned.
        int retSDKError = this.enableParticipantsCreateWithoutHostImpl(isEnable);
        MobileRTCSDKError errorCode =MobileRTCSDKErrorHelper.toSDKError(retSDKError);
        if (retSDKError != 0) {
            Logger.error(TAG, "enableParticipantsCreateWithoutHost " + retSDKError);
        }
        return errorCode;
    }

    public boolean isParticipantsCreateWithoutHostEnabled() {
        return this.isParticipantsCreateWithoutHostEnabledImpl();
    }

    /**
     * Takes no input and returns nothing. Any outcome stays on the native side.
     */
    public void updateWhiteBoardCustomizedFeature() {
        this.updateWhiteBoardCustomizedFeatureImpl();
    }

    private native boolean isSupportWhiteBoardImpl();

    private native void updateWhiteBoardCustomizedFeatureImpl();

    private native int getWhiteboardCreateOptionImpl();

    private native int getWhiteboardShareOptionImpl();

    private native int setWhiteboardShareOptionImpl(int option);

    private native int setWhiteboardCreateOptionImpl(int option);

    private native boolean isMyselfShareCloudDocumentImpl();

    private native boolean isOtherShareCloudDocumentImpl();

    private native boolean canStartShareCloudDocumentWithReasonImpl(long[] phase);

    private native int enableParticipantsCreateWithoutHostImpl(boolean enable);

    private native boolean isParticipantsCreateWithoutHostEnabledImpl();
}
