/*
 * Multi-unit GL render view that hands unit creation, start, resume, stop, update and release to
 * the present-mode delegate. A private status tracks the lifecycle so that each delegate callback
 * fires only from a matching state: start from Created or Released, resume from Stopped, stop from
 * Running, and release from Stopped.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.view

import android.content.Context
import android.util.AttributeSet
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.core.helper.ZMLog
import us.zoom.presentmode.common.api.provider.RenderProxyProvider

internal class PresentModeViewerRenderView @JvmOverloads constructor(
    val delegate: RenderProxyProvider.RenderViewDelegate,
    context: Context,
    attrs: AttributeSet? = null,
) : ZmMultipleRenderView(
    context,
    attrs
) {

    companion object {
        private const val TAG = "ZmPresentModeViewerRenderView"
    }

    private sealed class RenderViewStatus {
        object Created : RenderViewStatus()
        object Running : RenderViewStatus()
        object Stopped : RenderViewStatus()
        object Released : RenderViewStatus()

        override fun toString() = "RenderViewStatus.${javaClass.simpleName}"
    }

    /**
     * Begins as Created; only the drawing callbacks below change it.
     */
    private var status: RenderViewStatus = RenderViewStatus.Created

    override fun onCreateDrawingUnits(glViewWidth: Int, glViewHeight: Int) {
        ZMLog.info(TAG, "[onCreateDrawingUnits]")
        delegate.onCreateUnits(glViewWidth, glViewHeight)
    }

    override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        ZMLog.info(TAG, "[onGetKeyUnit]")
        // A new KeyRenderUnit is returned on each call; the group index and size are not used.
        return KeyRenderUnit()
    }

    override fun onRunDrawingUnits() {
        ZMLog.info(TAG, "[onRunDrawingUnits]")
        when(status) {
            RenderViewStatus.Created,
            RenderViewStatus.Released -> {
                delegate.onStartUnits()
                status = RenderViewStatus.Running
            }
            // Resuming also requests a layout; a second run while already Running does nothing.
            RenderViewStatus.Stopped -> {
                delegate.onResumeUnits()
                status = RenderViewStatus.Running
                requestLayout()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onStopDrawingUnits(clearRender: Boolean) {
        ZMLog.info(TAG, "[onStopDrawingUnits] clearRender:$clearRender")
        // A stop outside Running is ignored, so repeated stops reach the delegate only once.
        if (status == RenderViewStatus.Running) {
            delegate.onStopUnits(clearRender)
            status = RenderViewStatus.Stopped
        }
    }

    override fun onUpdateDrawingUnits(width: Int, height: Int) {
        ZMLog.info(TAG, "[onUpdateDrawingUnits] witdh:$width, height:$height")
        delegate.onUpdateUnits(width, height)
    }

    override fun onReleaseDrawingUnits() {
        ZMLog.info(TAG, "[onReleaseDrawingUnits]")
        // Release reaches the delegate only after a stop; in any other state the call changes
        // nothing.
        if(status == RenderViewStatus.Stopped) {
            delegate.onReleaseUnits()
            status = RenderViewStatus.Released
        }
    }

}
