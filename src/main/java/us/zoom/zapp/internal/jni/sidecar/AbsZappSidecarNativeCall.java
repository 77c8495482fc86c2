/*
 * The calls the sidecar's native side makes into Java, and the view models they reach. The entry
 * singleton and its implementation both take this shape.
 */
package us.zoom.zapp.internal.jni.sidecar;

import androidx.lifecycle.ViewModelProvider;

public abstract class AbsZappSidecarNativeCall {

    public abstract void bindViewModelProvider(ViewModelProvider vmp);

    public abstract void unbindViewModelProvider();

    abstract void sinkUpdateCTAStatus(byte[] data, String action);

    abstract void sinkUpdateSpeakersChange(String clientData, String data);

    abstract void sinkUpdateSpeakersStatus(String clientData, String data);

    abstract void sinkUpdateDocumentsChange(String clientData, String data);

    abstract void sinkUpdateDocumentsStatus(String clientData, String data);

    abstract String sinkDownloadDocuments(String clientData, String data);

    abstract String sinkOpenDocuments(String clientData, String data);

    abstract String sinkGetDocumentsStatus(String clientData, String data);

    abstract String sinkGetCurrentLocale();

    abstract void sinkCloseSidecar(String closeReason);

    abstract String sinkGetSidecarActionStatus();

    abstract void sinkShowUserConfirmDialog(byte[] data);
}
