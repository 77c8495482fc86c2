/*
 * Shows the items of an action sheet as rows of text. Tapping a row hands its item to the click
 * listener and closes the sheet.
 */
package us.zoom.prism.bottomsheet

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ActionSheetAdapter(private val sheet: ZMPrismActionSheet) :
    RecyclerView.Adapter<ActionSheetAdapter.ItemViewHolder>() {

    /**
     * The adapter's own copy of the rows; the caller's list is never kept.
     */
    private val items = ArrayList<ActionSheetItem>()
    private var itemClickListener: ZMPrismActionSheet.ItemClickListener? = null

    /**
     * Replaces the rows with a copy of the given list. It sends no change notification itself.
     */
    fun updateItem(items: List<ActionSheetItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun setItemClickListener(itemClickListener: ZMPrismActionSheet.ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // 16dp of padding on each side, converted with the parent's display metrics. For example,
        // density 2.0 gives 32 px; toInt drops any fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return ItemViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The item is captured at bind time, so a recycled holder's click reports the item most
        // recently bound to it.
        val item = items[position]
        holder.textView.text = item.text
        // The listener gets the item before the sheet is dismissed. With no listener set, a tap
        // only closes the sheet.
        holder.textView.setOnClickListener {
            itemClickListener?.onItemClick(item)
            sheet.dismiss()
        }
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
