/*
 * Surface on which render units are drawn. init sets it up for one kind of renderer; the
 * subclasses start, stop and release the drawing.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.belrozo.videobox.view.video.VideoRenderer;

public abstract class ZmAbsRenderView extends SurfaceView {
    protected VideoRenderer.Type mRendererType;

    public ZmAbsRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, VideoRenderer.Type type, boolean transparent, boolean onTop) {
        mRendererType = type;
        if (transparent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setZOrderMediaOverlay(onTop);
    }

    public abstract void startRunning();

    public abstract void stopRunning(boolean clearRender);

    public abstract void release();
}
