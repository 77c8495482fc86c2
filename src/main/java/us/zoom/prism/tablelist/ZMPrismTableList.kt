/*
 * A vertical RecyclerView whose items, binders and adapter are all held by one internal
 * TableListAdapter. Setup attaches that adapter and a linear layout manager and turns item
 * animations off. Callers register item binders through registerTypes and call initAdapter, and
 * each item method passes straight through to the adapter.
 */
package us.zoom.prism.tablelist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("Deprecated")
internal class ZMPrismTableList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemAdapter = TableListAdapter(this)

    private val linearLayoutManager = LinearLayoutManager(context)

    init {
        setAdapter(itemAdapter)
        layoutManager = linearLayoutManager
        // A null animator means item changes show without animation.
        itemAnimator = null
    }

    // region item manager api

    /**
     * add item into current list
     */
    fun addItems(list: List<TableListItem>) {
        itemAdapter.addItems(list)
    }

    /**
     * setter of item list
     */
    @Suppress("unused")
    fun setItemList(list: List<TableListItem>) {
        itemAdapter.submitList(list)
    }

    /**
     * getter of item list
     */
    fun getItemList(): List<TableListItem?> {
        return itemAdapter.getItems()
    }

    // endregion

    /**
     * register binder builders
     */
    fun registerTypes(vararg types: Pair<ItemType, ItemBinder<out TableListItem>>) {
        itemAdapter.registerTypes(context, types.toList())
    }

    /**
     * preparation of [ZMPrismTableList]
     */
    fun initAdapter() {
        itemAdapter.initAdapter(context)
    }

    /**
     * The override returns the concrete adapter type, so callers need no cast.
     */
    override fun getAdapter(): TableListAdapter {
        return itemAdapter
    }

}
