/*
 * Turns Zoom Room detection callbacks into observable events. Start, stop and device-list updates
 * each post a fresh Object on their own EventLiveData, so observers react to the event itself
 * rather than to its value. Detect updates are ignored. When the view model is cleared, it removes
 * itself as a listener from the Zoom Room service if that service is available.
 */
package us.zoom.zapp.onzoom;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import us.zoom.libtools.lifecycle.EventLiveData;
import us.zoom.module.api.zr.IZmZRService;

public class ZoomRoomViewModel extends ViewModel implements IZmZRService.DetectZoomRoomListener {

    private final EventLiveData<Object> startEvent = new EventLiveData<>();

    private final EventLiveData<Object> stopEvent = new EventLiveData<>();

    private final EventLiveData<Object> deviceListEvent = new EventLiveData<>();

    @Override
    public void onDetectStart() {
        // A new Object on each call gives every notification a distinct value.
        startEvent.setValue(new Object());
    }

    @Override
    public void onDetectStop() {
        stopEvent.setValue(new Object());
    }

    @Override
    public void onMyDeviceListUpdate() {
        deviceListEvent.setValue(new Object());
    }

    @Override
    public void onDetectUpdate() {
    }

    @NonNull
    public EventLiveData<Object> getStartEvent() {
        return startEvent;
    }

    @NonNull
    public EventLiveData<Object> getDeviceListEvent() {
        return deviceListEvent;
    }

    @NonNull
    public EventLiveData<Object> getStopEvent() {
        return stopEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        IZmZRService zrService = us.zoom.bridge.ZmServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService != null) {
            zrService.removeDetectZoomRoomListener(this);
        }
    }
}
