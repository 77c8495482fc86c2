package us.zoom.zmsg.fragment.composebox

import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * Chat session info
 * @param sessionId session id
 * @param isGroup is group chat or not
 * @param isReply is reply chat or not
 * @param isPMC is pmc chat or not
 * @param isE2EChat is end to end chat
 * @param isRobot is robot chat or not
 * @param mIMAddrBookItem ZmBuddyMetaInfo info
 */
public data class SessionBean(
    val sessionId: String?,
    val isGroup: Boolean,
    val isReply: Boolean,
    val isPMC: Boolean,
    val isE2EChat: Boolean,
    val isRobot: Boolean,
    val mIMAddrBookItem: ZmBuddyMetaInfo? = null
)
