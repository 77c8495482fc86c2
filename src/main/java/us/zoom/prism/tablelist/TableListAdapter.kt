/*
 * Shows table list items; each item's view comes from the binder registered for its type.
 * initAdapter registers the binder of plain ListItem rows (title, subtitle, click) unless a binder
 * for them is registered already.
 */
package us.zoom.prism.tablelist

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class TableListAdapter(private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<TableListAdapter.Holder>() {

    /**
     * A null entry matches no registered class, so getItemViewType fails on it before bind reaches
     * the non-null assertion.
     */
    private val items = ArrayList<TableListItem?>()
    /**
     * An item's view type is its index in this list, and the first pair whose class matches the
     * item wins. A binder for a subclass must therefore come before one for its superclass.
     */
    private val types = ArrayList<Pair<ItemType, ItemBinder<out TableListItem>>>()

    /**
     * Only the new range is reported. Adding 3 items to 5 notifies positions 5 to 7.
     */
    fun addItems(list: List<TableListItem>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<TableListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A copy, so callers cannot change the list without a notify call.
     */
    fun getItems(): List<TableListItem?> = items.toList()

    /**
     * Pairs are appended after those already present, so earlier registrations take precedence
     * when classes overlap.
     */
    fun registerTypes(context: Context, list: List<Pair<ItemType, ItemBinder<out TableListItem>>>) {
        types.addAll(list)
    }

    /**
     * The check compares the exact class. Calling this after registerTypes keeps a custom ListItem
     * binder in front, since the default one is appended last.
     */
    fun initAdapter(context: Context) {
        if (types.none { it.first.itemClass == ListItem::class.java }) {
            types.add(ItemType(ListItem::class.java) to ListItemBinder())
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // With types [ListItem, Other], a ListItem gets view type 0. An item matching no class
        // makes the check throw IllegalStateException.
        val index = types.indexOfFirst { it.first.itemClass.isInstance(item) }
        check(index >= 0) { "No item type registered for $item" }
        return index
    }

    /**
     * The view type indexes into types. Registration only appends, so indices already handed out
     * stay valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(types[viewType].second.createView(recyclerView.context, parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast relies on each pair's binder accepting the class of its ItemType, which
        // isInstance matched above.
        val binder = types[getItemViewType(position)].second as ItemBinder<TableListItem>
        binder.bind(holder.itemView, items[position]!!)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private class ListItemBinder : ItemBinder<ListItem> {
        override fun createView(context: Context, parent: ViewGroup): View {
            // 16 dp in pixels, so 32 at a density of 2.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                addView(TextView(context))
                addView(TextView(context))
            }
        }

        override fun bind(view: View, item: ListItem) {
            val row = view as LinearLayout
            (row.getChildAt(0) as TextView).text = item.title
            val subtitle = row.getChildAt(1) as TextView
            subtitle.text = item.subtitle
            // The second line is hidden for a null or empty subtitle.
            subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            row.setOnClickListener { item.onClickListener?.onClick(item) }
        }
    }
}
