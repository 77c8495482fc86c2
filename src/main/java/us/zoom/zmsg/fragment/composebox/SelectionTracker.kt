/*
 * Temporarily applies a selection to an attached EditText and, after a fixed delay, moves the
 * cursor to the end of the text and asks the dispatcher to refresh its menus. attach must be
 * called first; until then every method that needs the EditText returns early. While a delayed
 * restore is waiting, isSelectionPending is true, and cancelPendingRestore drops the waiting
 * restore. saveSelection keeps a separate snapshot of the current range and its text until it is
 * cleared.
 */
package us.zoom.zmsg.fragment.composebox

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.widget.EditText

/**
 * 记录最后一次输入 或者 点击的内容
 */
public class SelectionTracker() {
    public data class SelectionBean(
        val selectionStart: Int,
        val selectionEnd: Int,
        val selectedText: String,
    )

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var editText: EditText? = null
    private var panelDispatcher: PanelDispatcher? = null
    private val restoreRunnable: Runnable = Runnable { restoreSelection() }
    private var selectionPending: Boolean = false
    private var savedSelection: SelectionBean? = null

    /**
     * Does not bring back the saved selection; it places a collapsed cursor at the end of the
     * text.
     */
    private fun restoreSelection() {
        val editText: EditText = editText ?: return
        Selection.setSelection(editText.text, editText.text.length)
        selectionPending = false
        // Sends UpdateMenus so that panel items can react to the cursor change.
        panelDispatcher?.sendAction(Action.UpdateMenus)
    }

    public fun cancelPendingRestore() {
        selectionPending = false
        handler.removeCallbacks(restoreRunnable)
    }

    public fun setSelectionDelayed(start: Int, stop: Int) {
        val editText: EditText = editText ?: return
        selectionPending = true
        // Only the end is clamped. For example, with 10 characters and stop 15, the end becomes
        // 10.
        Selection.setSelection(editText.text, start, stop.coerceAtMost(editText.text.length))
        handler.removeCallbacks(restoreRunnable)
        handler.postDelayed(restoreRunnable, DELAY)
    }

    public fun saveSelection() {
        val text: Editable = editText?.text ?: return
        val start: Int = Selection.getSelectionStart(text)
        val stop: Int = Selection.getSelectionEnd(text)
        // Stores the offsets and the selected text as a String, so later edits to the Editable do
        // not change the snapshot.
        savedSelection =
            SelectionBean(
                selectionStart = start,
                selectionEnd = stop,
                selectedText = text.subSequence(minOf(start, stop).coerceAtLeast(0), maxOf(start, stop).coerceAtLeast(0)).toString(),
            )
    }

    /**
     * Either argument may be null, which disables the methods that need it.
     */
    public fun attach(editText: EditText?, panelDispatcher: PanelDispatcher?) {
        this.editText = editText
        this.panelDispatcher = panelDispatcher
    }

    public fun clearSavedSelection() {
        savedSelection = null
    }

    public fun getSavedSelection(): SelectionBean? {
        return savedSelection
    }

    public fun isSelectionPending(): Boolean {
        return selectionPending
    }

    public companion object {
        private const val DELAY: Long = 500L
    }
}
