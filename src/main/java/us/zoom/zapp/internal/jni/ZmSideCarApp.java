/*
 * Forwards sidecar events and queries from Java to native code and manages the native sidecar
 * registration around the base app lifecycle. Each public forwarding method first checks
 * isInitialized(); if that is false it logs a warning and returns false (or an empty string),
 * otherwise it calls its native counterpart. Every data-carrying call sends a single string with a
 * count of 1. A ZappSidecarLogic can be attached with bind and detached with unbind, and getLogic
 * returns whatever is attached at that moment. initialize prepares the ZappSidecarNativeCall
 * singleton and registers the SDK before the base setup, and unInitialize tears them down in
 * reverse order.
 */
package us.zoom.zapp.internal.jni;

import us.zoom.core.helper.Logger;
import us.zoom.zapp.internal.app.base.ZappAppBase;
import us.zoom.zapp.internal.jni.sidecar.ZappSidecarNativeCall;
import us.zoom.zapp.sidecar.ZappSidecarLogic;

public class ZmSideCarApp extends ZappAppBase {

    private static final String TAG = "ZmSideCarApp";

    /**
     * Holds the logic attached by bind. It is null until bind runs and again after unbind, so
     * getLogic can return null.
     */
    private ZappSidecarLogic logic;

    public ZmSideCarApp() {
    }

    //==============================================================================================
    // Sidecar JNI interface
    //==============================================================================================
    private native boolean userConfirmDialogResultImpl(String status, String result, int dataCount);
    /**
     * The dataCount parameter pairs with a single dataItem string; every caller in this class
     * passes 1.
     */
    private native boolean doCTAStatusUpdatedImpl(String dataItem, int dataCount);
    private native String doGetOpenSidecarContextImpl(String appId, String action, String modalAppId);
    private native boolean onDocumentsUpdateImpl(String dataItem, int dataCount);
    private native boolean onDocumentsDownloadingStatusUpdateImpl(String dataItem, int dataCount);
    private native boolean onDocumentsChangeImpl(String dataItem, int dataCount);
    private native boolean onSpeakerChangeImpl(String dataItem, int dataCount);
    private native boolean onSpeakersUpdateImpl(String dataItem, int dataCount);
    private native boolean registerSidecarSdkImpl();
    private native boolean unregisterSidecarSdkImpl();

    //==============================================================================================
    // Instance control
    //==============================================================================================

    public void bind(ZappSidecarLogic logic) {
        this.logic = logic;
    }

    public ZappSidecarLogic getLogic() {
        return this.logic;
    }

    public void unbind() {
        this.logic = null;
    }

    @Override
    protected int featureFlag() {
        return 1;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    //==============================================================================================
    // Calls into native code; each is ignored until the app is initialized
    //==============================================================================================

    public boolean userConfirmDialogResult(String confirmString, String confirmArgs) {
        // The same guard opens every forwarding method, so events sent before initialization are
        // dropped rather than queued, and the caller only sees false.
        if (!isInitialized()) {
            Logger.w(TAG, "invoke userConfirmDialogResult before bindZappUIToZapp");
            return false;
        }
        return userConfirmDialogResultImpl(confirmString, confirmArgs, 1);
    }

    public boolean onDocumentsUpdate(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke onDocumentsUpdate before bindZappUIToZapp");
            return false;
        }
        // The data string goes to native code unchanged, with a count of 1 because it is one item.
        return onDocumentsUpdateImpl(data,1);
    }

    public boolean onDocumentsDownloadingStatusUpdate(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke doCTAStatusUpdated before bindZappUIToZapp");
            return false;
        }
        return onDocumentsDownloadingStatusUpdateImpl(data,1);
    }

    public boolean doCTAStatusUpdated(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke doCTAStatusUpdated before bindZappUIToZapp");
            return false;
        }
        return doCTAStatusUpdatedImpl(data,1);
    }

    public boolean onDocumentsChange(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke onDocumentsChange before bindZappUIToZapp");
            return false;
        }
        return onDocumentsChangeImpl(data,1);
    }

    public boolean onSpeakersChange(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke onSpeakersChange before bindZappUIToZapp");
            return false;
        }
        return onSpeakerChangeImpl(data,1);
    }

    public boolean onSpeakersUpdate(String data) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke onSpeakersUpdate before bindZappUIToZapp");
            return false;
        }
        return onSpeakersUpdateImpl(data,1);
    }

    /**
     * Unlike the boolean methods, this returns a string context from native code, so the
     * uninitialized case returns an empty string instead of false.
     */
    public String doGetOpenSidecarContext(String appId, String action, String modalAppId) {
        if (!isInitialized()) {
            Logger.w(TAG, "invoke doGetOpenSidecarContext before bindZappUIToZapp");
            // Returns an empty string rather than null, so callers can use the result without a
            // null check in the uninitialized case.
            return "";
        }
        return doGetOpenSidecarContextImpl(appId, action, modalAppId);
    }

    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    @Override
    public void initialize() {
        // Makes repeated calls no-ops once the app reports itself initialized, so the native
        // singleton is not set up twice and the SDK is not registered twice.
        if (isInitialized()) {
            return;
        }
        // The native call singleton is initialized and the sidecar SDK is registered before the
        // base initialize runs, so native setup is already done when the base state changes.
        ZappSidecarNativeCall.getInstance().initialize();
        registerSidecarSdkImpl();
        super.initialize();
    }

    @Override
    public void unInitialize() {
        // Skips teardown when the app is not initialized, so unregisterSidecarSdkImpl is never
        // called without a matching initialize.
        if (!isInitialized()) {
            return;
        }
        // The base teardown runs before the native unregister, which is the reverse of the order
        // used in initialize.
        super.unInitialize();
        unregisterSidecarSdkImpl();
    }

}
