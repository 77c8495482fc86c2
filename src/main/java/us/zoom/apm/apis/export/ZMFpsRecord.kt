/*
 * Immutable frame-rate summary: average fps with slow and frozen rates as integers.
 */
package us.zoom.apm.apis.export

data class ZMFpsRecord(
    val avgFps: Int,
    val slowRate: Int,
    val frozenRate: Int,
)
