/*
 * Actions the compose box sends to its panel items.
 */
package us.zoom.zmsg.fragment.composebox

enum class Action {
    UpdateMenus
}
