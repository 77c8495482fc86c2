/* Base of the design system's bottom sheets: its dialog is a ZMPrismBottomSheetDialog. */
package us.zoom.prism.bottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ZMPrismBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog =
        ZMPrismBottomSheetDialog(requireContext(), theme)
}
