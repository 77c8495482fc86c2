/*
 * Shows the diagnostics data page; its DiagnosticsDataLogic builds the view.
 */
package com.belrozo.videobox.zdiagnostics.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ZmDiagnosticsFragment : Fragment() {

    /**
     * The logic is created together with the fragment and gets this fragment. It supplies the view
     * and is told when the view goes away.
     */
    private val logic = DiagnosticsDataLogic(this)

    /**
     * Returns whatever the logic builds; a null result means the fragment has no UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        logic.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        // The logic is told first, while the view still exists, and then the base teardown runs.
        logic.onDestroyView()
        super.onDestroyView()
    }
}
