/*
 * One tab of the team chat screen, by its key.
 */
package us.zoom.zimmsg.teamchat.tab.model

data class TabModel(val key: String)
