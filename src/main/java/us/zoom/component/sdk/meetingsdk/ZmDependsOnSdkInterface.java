/*
 * What the components need from the meeting SDK. The SDK registers its meeting service here;
 * components reach the SDK only through it.
 */
package us.zoom.component.sdk.meetingsdk;

public class ZmDependsOnSdkInterface {
    private static final ZmDependsOnSdkInterface instance = new ZmDependsOnSdkInterface();
    private MeetingService meetingService;

    public interface MeetingService {
        ShareService getShareService();
    }

    public interface ShareService {
        /** The user id of the sharer of a share source in a conference instance. */
        long getShareStatusSourceID(int confInstType, long sourceId);
    }

    public static ZmDependsOnSdkInterface getInstance() {
        return instance;
    }

    public void setMeetingService(MeetingService meetingService) {
        this.meetingService = meetingService;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }
}
