/*
 * Builds a popup from a layout with three text options; tapping one reports an integer choice to a
 * single replaceable callback and then closes the popup. The init block finds the views in the
 * content view and makes this popup their click handler. The viewers' option is visible only when
 * the config callback returns true, so a null callback hides it. With no listener set, a tap only
 * dismisses the popup.
 */
package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import us.zoom.feature.annotate.toolbar.popup.AnnoPopupBase
import us.zoom.feature.annotate.toolbar.uicallback.AnnoConfigCallback
import us.zoom.videomeetings.R

/**
 * clear option view
 */
internal class ClearOptionsPopup(context: Context, annoConfigCallback: AnnoConfigCallback?) :
    AnnoPopupBase(context), View.OnClickListener, ClearPopupListener {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.zm_anno_toolbar_popup_clear
    /**
     * Property initialisers run in declaration order, so this is set before the init block uses
     * it; a null content view leaves every option unbound.
     */
    private val contentView = getContentView()
    private var clearAllView: AppCompatTextView? = null
    private var clearMineView: AppCompatTextView? = null
    private var clearViewerView: AppCompatTextView? = null
    private var clearListener: ((Int) -> Unit)? = null

    init {
        contentView?.let {
            clearAllView = it.findViewById(R.id.tvClearAll)
            clearAllView?.setOnClickListener(this)

            clearMineView = it.findViewById(R.id.tvClearMine)
            clearMineView?.setOnClickListener(this)

            clearViewerView = it.findViewById(R.id.tvClearViewer)
            clearViewerView?.setOnClickListener(this)
            clearViewerView?.visibility = if (annoConfigCallback?.isClearViewerEnabled() == true) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        // option passed to the listener: 0 = all, 1 = mine, 2 = viewers'
        if (v.id == R.id.tvClearAll) {
            clearListener?.invoke(0)
        } else if (v.id == R.id.tvClearMine) {
            clearListener?.invoke(1)
        } else if (v.id == R.id.tvClearViewer) {
            clearListener?.invoke(2)
        }
        // Runs after the listener, for any clicked view.
        dismiss()
    }

    fun setClearListener(function: ((Int) -> Unit)?) {
        clearListener = function
    }

    fun getClearListener(): ((Int) -> Unit)? = clearListener
}
