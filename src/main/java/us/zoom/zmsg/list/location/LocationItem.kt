/*
 * A saved place in the tab pages: the page key, the tab it belongs to, how to name its fragment
 * class, its position and the fragment's arguments.
 */
package us.zoom.zmsg.list.location

import android.os.Bundle

data class LocationItem(
    val key: Long,
    val tabKey: String,
    val fragmentClassName: (Any?) -> String,
    val index: Int,
    val arguments: Bundle?
)
