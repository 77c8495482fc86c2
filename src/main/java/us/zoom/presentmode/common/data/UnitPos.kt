/*
 * Holds a unit's position and size as float values, used as the rect of a UnitStruct.
 */
package us.zoom.presentmode.common.data

/**
 * Unit position data to describe the position of the unit
 * @param x unit position x value
 * @param y unit position y value
 * @param width unit width
 * @param height unit height
 */
data class UnitPos(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    /**
     * Prints the coordinate and the size as two parenthesised pairs.
     */
    override fun toString(): String {
        return "[UnitPos] coordinate:($x,$y), size:($width,$height)"
    }
}
