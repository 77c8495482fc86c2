/*
 * Holds optional dialog callbacks for the negative button, the positive button and cancellation.
 * Each may stay null and can be reassigned later.
 */
package us.zoom.zapp.customview.dialog.data

import android.view.View
import androidx.fragment.app.DialogFragment

data class ZappDialogListeners(
    var negativeButtonClickListener: ((DialogFragment, View) -> Unit)? = null,
    var positiveButtonClickListener: ((DialogFragment, View) -> Unit)? = null,
    var cancelEventListener: ((DialogFragment) -> Unit)? = null
)
