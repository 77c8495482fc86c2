/*
 * Holds one lazily created present-mode render view and forwards start, init, stop and release to
 * it; every call except createGLRenderView does nothing until that view exists.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.proxy

import android.content.Context
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.common.render.views.ZmAbsRenderView
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.view.PresentModeViewerRenderView
import us.zoom.core.helper.ZMLog
import us.zoom.presentmode.common.api.provider.RenderProxyProvider

internal class PresentModeRenderViewProxy(
    val delegate: RenderProxyProvider.RenderViewDelegate,
    val context: Context,
) : RenderProxyProvider.RenderViewProxy {

    companion object {
        private const val TAG = "PresentModeRenderViewProxy"
    }

    private var renderView: PresentModeViewerRenderView? = null

    override fun startRunning() {
        ZMLog.info(TAG, "[startRunning] renderView is null:${renderView == null}")
        renderView?.startRunning()
    }

    override fun createGLRenderView(): ZmAbsRenderView {
        ZMLog.info(TAG, "[createGLRenderView]")
        // Repeated calls return the cached view; release does not clear this cache, so a call
        // after release returns the same instance.
        return renderView ?: PresentModeViewerRenderView(delegate, context).apply {
            renderView = this
        }
    }

    override fun initRenderView() {
        ZMLog.info(TAG, "[initRenderView] renderView is null:${renderView == null}")
        // Initialization uses the PresentModeViewer renderer type with both flags set to true, and
        // it has an effect only after createGLRenderView has run.
        renderView?.init(context, VideoRenderer.Type.PresentModeViewer, true, true)
    }

    override fun release() {
        ZMLog.info(TAG, "[release] renderView is null:${renderView == null}")
        renderView?.release()
    }

    override fun stopRunning(clearRender: Boolean) {
        ZMLog.info(TAG, "[stopRunning] renderView is null:${renderView == null}")
        renderView?.stopRunning(clearRender)
    }

}
