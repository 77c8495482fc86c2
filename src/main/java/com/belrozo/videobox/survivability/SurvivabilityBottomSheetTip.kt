/*
 * A dialog that tells the user the meeting runs in survivability (disaster) mode.
 */
package com.belrozo.videobox.survivability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import us.zoom.videomeetings.R

/**
 * The dialog's content is built in code from one TextView; no layout is inflated.
 */
class SurvivabilityBottomSheetTip : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Converts 16 dp to pixels. At density 2.0 this gives 32, and toInt drops any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            // The tip text comes from a string resource, and the same padding is set on all four
            // sides.
            setText(R.string.zm_survivability_meeting_tip_753659)
            setPadding(padding, padding, padding, padding)
        }
    }
}
