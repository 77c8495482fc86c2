/*
 * Hosts the whiteboard canvas as one scene inside the meeting's scene-switching UI. It inflates a
 * layout whose child fragment manager holds the canvas fragment. It reports the whiteboard scene
 * and a fixed fragment tag to the base class. The live-data and UI register hooks are empty, so it
 * adds no observers of its own.
 */
package com.belrozo.videobox.webwb.ui.canvas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt
import us.zoom.switchscene.fragment.BaseInsideSceneFragment
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.WebwbCanvasFragmentWrapperLayoutBinding

class ZMWbCanvasFragmentWrapper: BaseInsideSceneFragment<MainInsideScene>() {
    companion object{
        private const val TAG = "ZMWbCanvasFragmentWrapper"

    }
    /**
     * Set in onCreateView. It stays null until the view has been inflated.
     */
    private var viewBinding: WebwbCanvasFragmentWrapperLayoutBinding? = null

    override fun initLiveData() {
    }

    /**
     * Returns null if no child fragment sits at canvasUiFragment or if that child is of another
     * type. It can only find the fragment after onCreateView has inflated the layout.
     */
    private fun findCanvasFragment(): ZMWbCanvasFragmentKt? {
        var fragment = childFragmentManager.findFragmentById(R.id.canvasUiFragment)
        if (fragment is ZMWbCanvasFragmentKt) {
            return fragment
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container. The root of the binding becomes the fragment's
        // view.
        viewBinding = WebwbCanvasFragmentWrapperLayoutBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun registerUIs() {
    }

    override fun unRegisterUIs() {
    }

    /**
     * This tag differs from the TAG constant that getTAG returns.
     */
    override fun getFragmentTAG(): String {
        return "cloud_document_fragment"
    }

    override fun getCurrentInsideScene(): MainInsideScene {
        return MainInsideScene.WhiteboardScene
    }

    /**
     * Exposes the base class's live-data helper to callers outside the fragment.
     */
    public fun getBaseAddOrRemoveConfLiveDataImpl(): AddOrRemoveConfLiveDataImpl {
        return mBaseAddOrRemoveConfLiveDataImpl
    }

    override fun getTAG(): String {
        return TAG
    }
}
