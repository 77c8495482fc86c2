/* Frame figures of one page: frames drawn, frames dropped and the time they span. */
package us.zoom.uicommon.track;

import androidx.annotation.NonNull;

public class FpsRecord {
    public long frameCount;
    public long droppedFrames;
    public long durationMillis;

    public void copyFrom(@NonNull FpsRecord other) {
        this.frameCount = other.frameCount;
        this.droppedFrames = other.droppedFrames;
        this.durationMillis = other.durationMillis;
    }

    @NonNull
    @Override
    public String toString() {
        return "{frames=" + frameCount + ", dropped=" + droppedFrames + ", duration=" + durationMillis + "}";
    }
}
