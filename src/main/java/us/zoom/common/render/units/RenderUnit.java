/* A unit drawn in a render view; its cover layout holds the views laid over the video. */
package us.zoom.common.render.units;

import android.widget.FrameLayout;

public interface RenderUnit {
    FrameLayout getCover();
}
