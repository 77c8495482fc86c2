/*
 * Base view model of a sortable list. setSortType picks the offered sort option with that type
 * code (none if no option has it) and refreshes the list, whose refresh reads it from
 * currentSortOption; saving the choice is left to subclasses.
 */
package us.zoom.zmsg.list

import androidx.lifecycle.ViewModel

abstract class BaseListViewModel<T> : ViewModel() {
    abstract val sortOptions: List<SortOption<T>>
    abstract val headers: List<ListHeader<T>>

    protected var currentSortOption: SortOption<T>? = null
        private set

    open fun setSortType(type: Int, saveSetting: Boolean) {
        currentSortOption = sortOptions.firstOrNull { it.type == type }
        refresh()
    }

    abstract fun refresh()
}
