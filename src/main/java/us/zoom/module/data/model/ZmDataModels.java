/* Data models shared between the SDK's modules. */
package us.zoom.module.data.model;

public final class ZmDataModels {
    private ZmDataModels() {
    }

    /** The meeting an OnZoom event runs in. */
    public static class MeetingInfo {
        public long meetingNumber;
        public String meetingId;
    }
}
