/*
 * The proxies the present mode renders through: a render view proxy that creates and drives the
 * GL view, the delegate that view calls back on, and a proxy per render unit.
 */
package us.zoom.presentmode.common.api.provider

import android.view.View
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmAbsRenderView

interface RenderProxyProvider {

    interface RenderViewDelegate {
        fun onCreateUnits(width: Int, height: Int)
        fun onStartUnits()
        fun onResumeUnits()
        fun onStopUnits(clearRender: Boolean)
        fun onUpdateUnits(width: Int, height: Int)
        fun onReleaseUnits()
    }

    interface RenderViewProxy {
        fun startRunning()
        fun createGLRenderView(): ZmAbsRenderView
        fun initRenderView()
        fun release()
        fun stopRunning(clearRender: Boolean)
    }

    interface UnitProxy {
        fun release()
        fun stopRunning(clearRender: Boolean)
        fun createOrUpdateRenderUnit(
            attachView: View?,
            confInstType: Int,
            groupIndex: Int,
            zIndex: Int,
            isBgTransparent: Boolean,
            screenSize: Pair<Int, Int>,
            unitSize: Pair<Int, Int>,
            offSet: Pair<Int, Int>
        ): ZmBaseRenderUnit
        fun updateRenderUnit(
            screenSize: Pair<Int, Int>,
            unitSize: Pair<Int, Int>,
            offSet: Pair<Int, Int>,
            isBgTransparent: Boolean
        )
        fun startRunning(confInstType: Int, sourceId: Long, isShareSource: Boolean)
    }
}
