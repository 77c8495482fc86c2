/*
 * Wraps a ConfAppProtos.CCMessage with an integer slice type, both fixed at construction.
 * isDisplayable decides from the type alone whether the message is shown, and toString renders
 * both values as text.
 */
package us.zoom.component.sdk.meetingdef.ltt;

import com.belrozo.videobox.confapp.ConfAppProtos;

public class LiveTranscriptMessage {
    private final ConfAppProtos.CCMessage mCCMessage;
    private final int mType;

    public LiveTranscriptMessage(int sliceType, ConfAppProtos.CCMessage ccMessage) {
        mType = sliceType;
        mCCMessage = ccMessage;
    }

    @Override
    public String toString() {
        // A null CCMessage prints as an empty value instead of the text null, so toString never
        // dereferences it.
        return "ZmLiveTranscriptMessage{" +
                "mCCMessage=" + (mCCMessage == null ? "" : mCCMessage.toString()) +
                ", mType=" + mType +
                '}';
    }

    public ConfAppProtos.CCMessage getCcMessage() {
        return mCCMessage;
    }

    public int getType() {
        return mType;
    }

    /**
     * this message can be displayed on screen
     * @return true can be displayed
     */
    public boolean isDisplayable() {
        // Types 1, 2, 3 and 5 give true. Type 4 and any other value, including 0 or negatives,
        // fall to false, so an unlisted type stays hidden.
        switch (mType) {
            case 1:
            case 2:
            case 3:
            case 5:
                return true;
            case 4:
            default:
                return false;
        }
    }
}
