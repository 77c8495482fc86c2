/*
 * Holds one toolbar item's name, view type, icon and accessibility resources and selection flag,
 * and gives a recycler list its item type.
 */
package us.zoom.feature.annotate.toolbar.factory

import us.zoom.feature.annotate.toolbar.enums.ToolbarViewName
import us.zoom.feature.annotate.toolbar.enums.ToolbarViewType
import us.zoom.uicommon.widget.recyclerview.ItemTypeProvider

internal data class ToolbarBean(
    val name: ToolbarViewName,
    val type: ToolbarViewType,
    var iconRes: Int,
    var axRes: Int,
    var axStr: String? = null,
    var isSelected: Boolean = false,
    ) : ItemTypeProvider {

    /**
     * Ordinals follow declaration order, so reordering ToolbarViewType constants changes these
     * item types.
     */
    override fun getItemType(): Int = type.ordinal
}
