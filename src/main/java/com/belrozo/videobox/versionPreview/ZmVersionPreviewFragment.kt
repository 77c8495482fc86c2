/*
 * Shows the version preview of a shared link; its VersionPreviewLogic builds the view.
 */
package com.belrozo.videobox.versionPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ZmVersionPreviewFragment : Fragment() {

    private val logic = VersionPreviewLogic(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        logic.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        logic.onDestroyView()
        super.onDestroyView()
    }
}
