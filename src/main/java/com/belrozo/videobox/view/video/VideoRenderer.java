/* Video rendering: the kinds of renderer a render view is set up for. */
package com.belrozo.videobox.view.video;

public class VideoRenderer {
    public enum Type {
        PresentModeViewer
    }
}
