/*
 * Carries OnZoom events from producers to observers. Each setter posts a value on one
 * EventLiveData, and the matching getter hands out that same object for observing. Document events
 * carry DocumentInfo, speaker and action events carry strings, the task event carries
 * DocumentTask, and the dialog event carries any Object. Nothing is checked or transformed on the
 * way.
 */
package us.zoom.zapp.onzoom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import us.zoom.libtools.lifecycle.EventLiveData;
import us.zoom.zapp.onzoom.OnZoomModel.DocumentInfo;
import us.zoom.zapp.onzoom.OnZoomModel.DocumentTask;

public class OnZoomViewModel extends ViewModel {

    /**
     * The remaining fields whose names match their methods are set and read through those methods.
     */
    private final EventLiveData<DocumentInfo> openDocument = new EventLiveData<>();

    private final EventLiveData<DocumentInfo> downloadDocument = new EventLiveData<>();

    /**
     * Written by setStatusDocument and returned by getStatusDocument.
     */
    private final EventLiveData<DocumentInfo> speakerDocument = new EventLiveData<>();

    private final EventLiveData<DocumentInfo> changeDocument = new EventLiveData<>();

    /**
     * Written by setSpeakerDocument and returned by getSpeakerDocument.
     */
    private final EventLiveData<DocumentInfo> legacyAction = new EventLiveData<>();

    private final EventLiveData<String> actionName = new EventLiveData<>();

    /**
     * Holds the string from setLegacyAction and is returned by getLegacyAction.
     */
    @Deprecated
    private final EventLiveData<String> dialogData = new EventLiveData<>();

    private final EventLiveData<DocumentTask> taskState = new EventLiveData<>();

    private final EventLiveData<String> speakerChange = new EventLiveData<>();

    private final EventLiveData<String> speakerStatus = new EventLiveData<>();

    /**
     * Holds whatever setDialogData posts, null included, and is returned by getDialogData.
     */
    private final EventLiveData<Object> statusDocument = new EventLiveData<>();

    public void setOpenDocument(@NonNull DocumentInfo doc) {
        openDocument.setValue(doc);
    }

    public void setChangeDocument(@NonNull DocumentInfo doc) {
        changeDocument.setValue(doc);
    }

    public void setSpeakerDocument(@NonNull DocumentInfo doc) {
        legacyAction.setValue(doc);
    }

    public void setStatusDocument(@NonNull DocumentInfo doc) {
        speakerDocument.setValue(doc);
    }

    public void setDownloadDocument(@NonNull DocumentInfo doc) {
        downloadDocument.setValue(doc);
    }

    public void setLegacyAction(@NonNull String legacyAction) {
        dialogData.setValue(legacyAction);
    }

    public void setActionName(@NonNull String name) {
        actionName.setValue(name);
    }

    public void setSpeakerChange(@NonNull String speakerChange) {
        this.speakerChange.setValue(speakerChange);
    }

    public void setSpeakerStatus(@NonNull String speakerStatus) {
        this.speakerStatus.setValue(speakerStatus);
    }

    public void setTaskState(@NonNull DocumentTask state) {
        this.taskState.setValue(state);
    }

    /**
     * The only setter here that accepts null.
     */
    public void setDialogData(@Nullable Object data) {
        statusDocument.setValue(data);
    }

    @NonNull
    public EventLiveData<DocumentInfo> getOpenDocument() {
        return openDocument;
    }

    @NonNull
    public EventLiveData<DocumentInfo> getChangeDocument() {
        return changeDocument;
    }

    @NonNull
    public EventLiveData<DocumentInfo> getSpeakerDocument() {
        return legacyAction;
    }

    @NonNull
    public EventLiveData<DocumentInfo> getStatusDocument() {
        return speakerDocument;
    }

    @NonNull
    public EventLiveData<String> getLegacyAction() {
        return dialogData;
    }

    @NonNull
    public EventLiveData<String> getActionName() {
        return actionName;
    }

    @NonNull
    public EventLiveData<Object> getDialogData() {
        return statusDocument;
    }

    @NonNull
    public EventLiveData<DocumentTask> getTaskState() {
        return taskState;
    }

    @NonNull
    public EventLiveData<DocumentInfo> getDownloadDocument() {
        return downloadDocument;
    }

    @NonNull
    public EventLiveData<String> getSpeakerChange() {
        return speakerChange;
    }

    @NonNull
    public EventLiveData<String> getSpeakerStatus() {
        return speakerStatus;
    }
}
