/*
 * Describes the layout of several units by template version, ratio and a list of UnitStruct
 * entries.
 */
package us.zoom.presentmode.common.data

/**
 * Multi-Unit template data to describe the layout of multi-units
 * @param version version of the template
 * @param ratio ratio of the template
 * @param units list of units
 */
data class MultiUnitTemplate(
    val version: Int,
    val ratio: Float,
    val units: List<UnitStruct>
) {
    /**
     * Each unit is printed through its own toString, under a MultiUnitCompositeTemplate label.
     */
    override fun toString(): String {
        return "[MultiUnitCompositeTemplate] version:$version, ratio:$ratio, units:$units"
    }
}
