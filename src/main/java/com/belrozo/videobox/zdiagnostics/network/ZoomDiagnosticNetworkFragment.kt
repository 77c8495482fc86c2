/*
 * Shows the network test page; its DiagnosticsNetworkLogic builds the view.
 */
package com.belrozo.videobox.zdiagnostics.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ZoomDiagnosticNetworkFragment : Fragment() {

    /**
     * Built along with the fragment and bound to it. All view creation and teardown is passed on
     * to this logic object.
     */
    private val logic = DiagnosticsNetworkLogic(this)

    /**
     * The view comes straight from the logic; Fragment accepts null here, meaning no UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        logic.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        // The logic's teardown runs before super.onDestroyView, so it still sees the view.
        logic.onDestroyView()
        super.onDestroyView()
    }
}
