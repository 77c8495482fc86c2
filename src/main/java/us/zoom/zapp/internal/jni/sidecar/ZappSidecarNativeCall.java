/*
 * Exposes one process-wide object whose sink methods take sidecar calls and pass each one
 * unchanged to a ZappSidecarNativeCallImpl it owns, returning that object's results. Callers get
 * the object from getInstance, bind a ViewModelProvider so the delegate has somewhere to post, and
 * call initialize to run nativeInit. Until a provider is bound, most delegated calls end without
 * effect and the document calls return an empty string.
 */
package us.zoom.zapp.internal.jni.sidecar;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.core.helper.Logger;

public class ZappSidecarNativeCall extends AbsZappSidecarNativeCall {
    private static final String TAG = "ZappSidecarNativeCall";

    private static ZappSidecarNativeCall instance;

    /**
     * Created once per instance, and getInstance only ever makes one instance, so every sink call
     * and the bound provider go through this same delegate.
     */
    private final AbsZappSidecarNativeCall mBase = new ZappSidecarNativeCallImpl();

    /**
     * Private so that getInstance is the only way to create the object.
     */
    private ZappSidecarNativeCall() {
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider vmp) {
        mBase.bindViewModelProvider(vmp);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }

    public void initialize() {
        Logger.e(TAG, "initialize");
        nativeInit();
    }


    /**
     * @param data ZappProtos.CTAStatusList
     */
    @Override
    void sinkUpdateCTAStatus(byte[] data, String action) {
        mBase.sinkUpdateCTAStatus(data, action);
    }

    @Override
    void sinkUpdateSpeakersChange(String clientData, String data) {
        mBase.sinkUpdateSpeakersChange(clientData, data);
    }

    @Override
    void sinkUpdateSpeakersStatus(String clientData, String data) {
        mBase.sinkUpdateSpeakersStatus(clientData, data);
    }

    @Override
    void sinkUpdateDocumentsChange(String clientData, String data) {
        mBase.sinkUpdateDocumentsChange(clientData, data);
    }

    @Override
    void sinkUpdateDocumentsStatus(String clientData, String data) {
        mBase.sinkUpdateDocumentsStatus(clientData, data);
    }

    @Override
    String sinkDownloadDocuments(String clientData, String data) {
        return mBase.sinkDownloadDocuments(clientData, data);
    }

    @Override
    String sinkOpenDocuments(String clientData, String data) {
        return mBase.sinkOpenDocuments(clientData, data);
    }

    @Override
    String sinkGetDocumentsStatus(String clientData, String data) {
        return mBase.sinkGetDocumentsStatus(clientData, data);
    }

    @Override
    String sinkGetCurrentLocale() {
        return mBase.sinkGetCurrentLocale();
    }

    @Override
    void sinkCloseSidecar(String closeReason) {
        mBase.sinkCloseSidecar(closeReason);
    }

    @Override
    String sinkGetSidecarActionStatus() {
        return mBase.sinkGetSidecarActionStatus();
    }

    @Override
    void sinkShowUserConfirmDialog(byte[] data) {
        mBase.sinkShowUserConfirmDialog(data);
    }

    /**
     * Synchronized so that two threads calling this first at the same moment cannot each build an
     * instance; every later call returns the stored one.
     */
    public static synchronized ZappSidecarNativeCall getInstance() {
        if (instance == null) {
            instance = new ZappSidecarNativeCall();
        }
        return instance;
    }

    private native void nativeInit();
}
