/*
 * Base of the units drawn in a render view. It keeps the area it covers, the size of the surface it
 * is drawn on and the view it is attached to; release detaches it. The drawing itself is the
 * engine's.
 */
package us.zoom.common.render.units;

import android.view.View;

public class ZmBaseRenderUnit {
    private RenderUnitArea renderInfo;
    private int surfaceWidth;
    private int surfaceHeight;
    private View attachedView;

    public void updateRenderInfo(RenderUnitArea area) {
        renderInfo = area;
    }

    public void associatedSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void stopRunning(boolean clearRender) {
    }

    public void release() {
        attachedView = null;
    }

    public View getAttachedView() {
        return attachedView;
    }
}
