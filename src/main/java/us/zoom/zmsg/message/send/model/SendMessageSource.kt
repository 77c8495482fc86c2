/*
 * Everything a message sender needs to send one message: the session and its kind, the text and
 * its thread, draft data, the attached files and the limits that apply. create makes a new source
 * from explicit values, and createRepository gives the repository the message is sent through.
 */
package us.zoom.zmsg.message.send.model

import android.text.Editable
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.repository.MessageRepository
import us.zoom.zmsg.view.CommandEditText

interface SendMessageSource {
    val sessionId: String
    val activity: FragmentActivity
    val commandEditText: CommandEditText?
    val files: List<MessageFile>
    val images: List<MessageFile>
    val videos: List<MessageFile>
    val supportSendMultipleMessage: Boolean
    val needNotifyForE2EEnable: Boolean
    val supportVideoClip: Boolean
    val messageType: Int
    val maxMessageLength: Int
    val maxImageFileSize: Int
    val sessionDataPath: String?
    val isGroup: Boolean
    val isE2EChat: Boolean
    val isExternalUser: Boolean
    val isMyNote: Boolean
    val editableText: Editable?
    val threadInfo: CommentStruct?
    val actionCopyMsg: Boolean
    val robotJid: String?
    val draftFontStyles: List<ZMsgProtos.FontStyleItem>?
    val draftId: String?
    val appMssPreviews: List<ZMsgProtos.ChatAppMessagePreviewV2>?
    val scheduledDraftId: String?
    val forwardMsgEnabled: Boolean
    val dismissedLinks: List<String>?
    val text: CharSequence?
    val threadId: String?
    val threadOwnerId: String?
    val threadSvr: Long

    fun create(
        sessionId: String,
        threadId: String?,
        threadSvr: Long,
        thrOwnerId: String?,
        isGroup: Boolean,
        isE2E: Boolean,
        isExternalUser: Boolean,
        needNotifyForE2EEnable: Boolean,
        commandEditText: CommandEditText?,
        sessionDataPath: String?,
        maxImageFileSize: Int,
        messageType: Int,
        isMyNote: Boolean,
        draftId: String?,
        scheduledDraftId: String?,
        supportSendMultipleMessage: Boolean,
        robotJid: String?,
        editableText: Editable?,
        files: List<MessageFile>,
        images: List<MessageFile>,
        videos: List<MessageFile>,
        maxMessageLength: Int,
        draftFontStyle: List<ZMsgProtos.FontStyleItem>?,
        appMssPreviews: List<ZMsgProtos.ChatAppMessagePreviewV2>?,
        actionCopyMsg: Boolean,
        supportVideoClip: Boolean,
        isEnableForwardMsgFlag: Boolean,
        dismissedLinks: List<String>?
    ): SendMessageSource

    fun createRepository(): MessageRepository

    /**
     * The thread a reply belongs to: its id, its server time and the id of its owner.
     */
    data class CommentStruct(val threadId: String, val threadSvr: Long, val thrOwnerId: String)
}
