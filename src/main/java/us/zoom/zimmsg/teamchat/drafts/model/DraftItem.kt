/*
 * One draft or scheduled message shown in the drafts tabs.
 */
package us.zoom.zimmsg.teamchat.drafts.model

data class DraftItem(val draftId: String)
