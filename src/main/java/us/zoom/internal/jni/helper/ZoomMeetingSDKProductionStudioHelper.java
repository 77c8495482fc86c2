/*
 * Forwards production studio queries, and requests to join or leave the producer audio channel,
 * straight to native methods through a lazily created singleton, returning results without change.
 * getCurrentProductionStudioUser yields a user ID as a long, while the other calls report state or
 * success as booleans.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKProductionStudioHelper {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * object.
     */
    private static volatile ZoomMeetingSDKProductionStudioHelper instance;

    public static ZoomMeetingSDKProductionStudioHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKProductionStudioHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKProductionStudioHelper();
                }
            }
        }
        return instance;
    }

    public boolean isSupportProductionStudio() {
        return this.isSupportProductionStudioImpl();
    }

    public long getCurrentProductionStudioUser() {
        return this.getCurrentProductionStudioUserImpl();
    }

    public boolean isCurrentProducerPublishing() {
        return this.isCurrentProducerPublishingImpl();
    }

    /**
     * Join and leave are separate native calls. No state is kept here to pair them, and each
     * boolean is simply what the native side reports.
     */
    public boolean joinProducerAudioChannel() {
        return this.joinProducerAudioChannelImpl();
    }

    public boolean leaveProducerAudioChannel() {
        return this.leaveProducerAudioChannelImpl();
    }

    private native boolean isSupportProductionStudioImpl();

    private native long getCurrentProductionStudioUserImpl();

    private native boolean isCurrentProducerPublishingImpl();

    private native boolean joinProducerAudioChannelImpl();

    private native boolean leaveProducerAudioChannelImpl();
}
