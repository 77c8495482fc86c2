/*
 * The tabs of the chat list screen.
 */
package us.zoom.zimmsg.teamchat.tab.def

enum class MMCLTabItemDef {
    DIRECTION_MESSAGES,
    MEETING_CHATS
}
