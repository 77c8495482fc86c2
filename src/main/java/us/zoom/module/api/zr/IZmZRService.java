/*
 * Service of the room-system (ZR) module.
 */
package us.zoom.module.api.zr;

public interface IZmZRService {

    void removeDetectZoomRoomListener(DetectZoomRoomListener listener);

    /**
     * Told which target the user picked: 0 the room system, 1 this device.
     */
    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    interface DetectZoomRoomListener {
        void onDetectStart();

        void onDetectStop();

        void onMyDeviceListUpdate();

        void onDetectUpdate();
    }
}
