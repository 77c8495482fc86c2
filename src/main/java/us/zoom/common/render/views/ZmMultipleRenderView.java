/*
 * Render view holding several drawing units. Its lifecycle calls reach the subclass hooks: the
 * first size creates the units, later sizes update them, and start, stop and release run, stop and
 * release them.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.common.render.units.ZmBaseRenderUnit;

public abstract class ZmMultipleRenderView extends ZmAbsRenderView {

    public ZmMultipleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            onCreateDrawingUnits(w, h);
        } else {
            onUpdateDrawingUnits(w, h);
        }
    }

    @Override
    public void startRunning() {
        onRunDrawingUnits();
    }

    @Override
    public void stopRunning(boolean clearRender) {
        onStopDrawingUnits(clearRender);
    }

    @Override
    public void release() {
        onReleaseDrawingUnits();
    }

    protected abstract void onCreateDrawingUnits(int glViewWidth, int glViewHeight);

    protected abstract ZmBaseRenderUnit onGetKeyUnit(int groupIndex, int width, int height);

    protected abstract void onRunDrawingUnits();

    protected abstract void onStopDrawingUnits(boolean clearRender);

    protected abstract void onUpdateDrawingUnits(int width, int height);

    protected abstract void onReleaseDrawingUnits();
}
