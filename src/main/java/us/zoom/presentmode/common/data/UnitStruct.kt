/*
 * Describes one unit of a multi-unit layout: its type, position, stacking order, wallpaper, source
 * and background transparency. It also carries an optional specific size, which is null when not
 * given.
 */
package us.zoom.presentmode.common.data

/**
 * Unit struct data to describe the data of the unit
 * @param typeIndex type index
 * @param rect unit position
 * @param zIndex unit z index
 * @param wallPaperId wall paper id
 * @param sourceId source id of the unit
 * @param isBgTransparent is background transparent
 * @param specificSize specific size of the unit
 */
data class UnitStruct(
    val typeIndex: Int,
    val rect: UnitPos,
    val zIndex: Int,
    val wallPaperId: String,
    val sourceId: Long,
    val isBgTransparent: Boolean,
    val specificSize: Pair<Float, Float>? = null
) {
    /**
     * Labels wallPaperId as backsplashGuid and nests the UnitPos text, and a missing specificSize
     * prints as null.
     */
    override fun toString(): String {
        return "[UnitStructData] type:$typeIndex, pos:$rect, z:$zIndex, backsplashGuid:$wallPaperId, sourceId=$sourceId, isTransparentBackground:$isBgTransparent, specificSize:$specificSize"
    }
}
