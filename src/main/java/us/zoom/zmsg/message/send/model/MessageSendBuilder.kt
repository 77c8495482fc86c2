/*
 * Collects everything needed to send one chat message: the target session, the edited text, thread
 * details, draft and preview data, and lists of files, images and videos. When a messenger
 * instance is passed in, the init block looks up the session and fills in the group,
 * external-user, E2E and my-note flags. Otherwise those flags keep their defaults until setters
 * change them. Each setter returns the same builder, so calls can be chained. create builds a new
 * builder from explicit arguments for the SendMessageSource interface, and createRepository gives
 * the sender a MessageRepository.
 */
package us.zoom.zmsg.message.send.model

import android.text.Editable
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.core.helper.ContextHelper
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.repository.MessageRepository
import us.zoom.zmsg.util.SessionUtils
import us.zoom.zmsg.view.CommandEditText

class MessageSendBuilder @JvmOverloads constructor(
    override val sessionId: String,
    override val activity: FragmentActivity,
    override val commandEditText: CommandEditText?,
    zmMessengerInst: MessengerInst? = null
) : SendMessageSource {

    /**
     * The add methods append to these mutable lists and never clear them, so adding the same path
     * twice leaves two entries.
     */
    override val files: MutableList<MessageFile> = ArrayList()

    override val images: MutableList<MessageFile> = ArrayList()

    override val videos: MutableList<MessageFile> = ArrayList()

    override var supportSendMultipleMessage: Boolean = true

    override var needNotifyForE2EEnable: Boolean = false

    override var supportVideoClip: Boolean = false

    override var messageType: Int = 1

    private var fileInfo: FileMetaInfo? = null

    /**
     * Callers outside this class read these limits through the interface; only the matching
     * setters can change them.
     */
    override var maxMessageLength: Int = 4096
        private set

    /**
     * 1024 * 1024 = 1,048,576; setMaxImageFileSize replaces it.
     */
    override var maxImageFileSize: Int = 1024 * 1024
        private set

    override var sessionDataPath: String? = null
        private set

    override var isGroup: Boolean = false
        private set

    /**
     * Unlike its neighbours, this flag has a public setter. It can be written directly, through
     * enableE2EChat, or by the init block.
     */
    override var isE2EChat: Boolean = false

    override var isExternalUser: Boolean = false
        private set

    override var isMyNote: Boolean = false
        private set

    override var editableText: Editable? = null
        private set

    override var threadInfo: SendMessageSource.CommentStruct? = null
        private set

    override var actionCopyMsg: Boolean = false
        private set

    override var robotJid: String? = null
        private set

    override var draftFontStyles: List<ZMsgProtos.FontStyleItem>? = null
        private set

    override var draftId: String? = null
        private set

    override var appMssPreviews: List<ZMsgProtos.ChatAppMessagePreviewV2>? = null
        private set

    override var scheduledDraftId: String? = null
        private set

    override var forwardMsgEnabled: Boolean = false
        private set

    override var dismissedLinks: List<String>? = null
        private set

    /**
     * Set to true by markConsumed. Nothing in this class resets it, so once the builder is marked
     * consumed it stays that way.
     */
    var isConsumed: Boolean = false

    /**
     * Each step runs only if the previous lookup returned non-null. If there is no messenger
     * instance, no messenger, or no session for sessionId, isGroup, isExternalUser, isE2EChat and
     * isMyNote all stay false.
     */
    init {
        zmMessengerInst?.let { messengerInst ->
            messengerInst.zoomMessenger?.let { zoomMessenger ->
                zoomMessenger.getSessionById(sessionId)?.let { session ->
                    isGroup = session.isGroup

                    // The buddy is looked up with the session id itself, not with a separate user
                    // id.
                    val buddy = zoomMessenger.getBuddyWithJID(sessionId)
                    // The external-user check runs only for a one-to-one session where a buddy was
                    // found; in every other case isExternalUser stays false.
                    if (buddy != null && !isGroup) {
                        ZmBuddyMetaInfo.fromZoomBuddy(buddy, messengerInst)?.let {
                            isExternalUser = it.isExternalUser
                        }
                    }

                    // The E2E and my-note flags are set for any session that was found, whether or
                    // not it is a group.
                    isE2EChat = zoomMessenger.isE2EChat(sessionId)

                    isMyNote = SessionUtils.isMyNote(sessionId, messengerInst)
                }
            }
        }
    }

    /**
     * toString() turns the Editable into a plain String, so any spans on the text are not carried
     * into this value.
     */
    override val text: CharSequence?
        get() = editableText?.toString()

    override val threadId: String?
        get() = threadInfo?.threadId

    override val threadOwnerId: String?
        get() = threadInfo?.thrOwnerId

    /**
     * Reads 0 when no thread info is set, so a top-level message reports threadSvr 0 together with
     * null threadId and threadOwnerId.
     */
    override val threadSvr: Long
        get() = threadInfo?.threadSvr ?: 0L

    fun markConsumed() {
        isConsumed = true
    }

    /**
     * This and the setters below only assign a field and return this, so a chain such as
     * setDraftId(a).setRobotJid(b) configures one shared instance.
     */
    fun setThreadInfo(commentStruct: SendMessageSource.CommentStruct): MessageSendBuilder {
        threadInfo = commentStruct
        return this
    }

    fun setMaxImageFileSize(maxImageFileSize: Int): MessageSendBuilder {
        this.maxImageFileSize = maxImageFileSize
        return this
    }

    fun setDismissedLinks(dismissLinks: List<String>?): MessageSendBuilder {
        dismissedLinks = dismissLinks
        return this
    }

    fun setDraftId(draftId: String?): MessageSendBuilder {
        this.draftId = draftId
        return this
    }

    fun setAppMessagePreviews(appMsgPreviews: List<ZMsgProtos.ChatAppMessagePreviewV2>?): MessageSendBuilder {
        appMssPreviews = appMsgPreviews
        return this
    }

    fun setEditableText(input: Editable?): MessageSendBuilder {
        editableText = input
        return this
    }

    fun setDraftFontStyles(draftFontStyle: List<ZMsgProtos.FontStyleItem>?): MessageSendBuilder {
        this.draftFontStyles = draftFontStyle
        return this
    }

    fun setScheduledDraftId(scheduledDraftId: String?): MessageSendBuilder {
        this.scheduledDraftId = scheduledDraftId
        return this
    }

    fun setRobotJid(robotJid: String?): MessageSendBuilder {
        this.robotJid = robotJid
        return this
    }

    fun enableE2EChat(isE2E: Boolean): MessageSendBuilder {
        isE2EChat = isE2E
        return this
    }

    fun setIsGroup(isGroup: Boolean): MessageSendBuilder {
        this.isGroup = isGroup
        return this
    }

    fun setExternalUser(isExternalUser: Boolean): MessageSendBuilder {
        this.isExternalUser = isExternalUser
        return this
    }

    fun setMyNote(isMyNote: Boolean): MessageSendBuilder {
        this.isMyNote = isMyNote
        return this
    }

    fun setSessionDataPath(sessionDataPath: String?): MessageSendBuilder {
        this.sessionDataPath = sessionDataPath
        return this
    }

    fun setActionCopyMsg(actionCopyMsg: Boolean): MessageSendBuilder {
        this.actionCopyMsg = actionCopyMsg
        return this
    }

    fun setForwardMsgEnabled(isEnableForwardMsgFlag: Boolean): MessageSendBuilder {
        this.forwardMsgEnabled = isEnableForwardMsgFlag
        return this
    }

    fun setMaxMessageLength(maxMessageLength: Int): MessageSendBuilder {
        this.maxMessageLength = maxMessageLength
        return this
    }

    /**
     * Each entry is added through deepCopy, while create adds its lists to the new builder with a
     * plain addAll.
     */
    fun addFiles(paths: List<MessageFile>): MessageSendBuilder {
        paths.forEach {
            files.add(it.deepCopy())
        }
        return this
    }

    // Video files go to the video list with mime type 4, everything else is treated as an image.
    fun addFilesByMimeType(paths: List<MessageFile>): MessageSendBuilder {
        paths.forEach { file ->
            if (ZmMimeTypeUtils.isVideoFile(file.path, ContextHelper.getAppContext())) {
                // Only the video branch overrides the mime type. Images keep the mime type the
                // caller gave.
                videos.add(file.copy(mimeType = 4))
            } else {
                images.add(file.deepCopy())
            }
        }
        return this
    }

    /**
     * With only a path given, the entry gets mime type 5, a null id and state 0.
     */
    @JvmOverloads
    fun addFile(
        path: String,
        mimeType: Int = 5,
        id: String? = null,
        state: Int = 0
    ): MessageSendBuilder {
        files.add(MessageFile(path, mimeType, id, state))
        return this
    }

    /**
     * The mime type has no default here, so every image caller must pass one.
     */
    @JvmOverloads
    fun addImage(
        path: String,
        mimeType: Int,
        id: String? = null,
        state: Int = 0
    ): MessageSendBuilder {
        images.add(MessageFile(path, mimeType, id, state))
        return this
    }

    /**
     * Unlike addFile and addImage, this returns Unit, so it cannot be chained and must be the last
     * call in a chain.
     */
    @JvmOverloads
    fun addVideo(
        path: String,
        mimeType: Int = 4,
        id: String? = null,
        state: Int = 0
    ) {
        videos.add(MessageFile(path, mimeType, id, state))
    }

    /**
     * Ignores this builder's current fields except activity. Every other value comes from the
     * arguments, so the result depends only on what the caller passes.
     */
    override fun create(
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
    ): SendMessageSource {
        // The messenger instance is left out, so the new builder's init block does nothing and the
        // session flags come only from the setters below.
        val builder = MessageSendBuilder(sessionId, activity, commandEditText)
            .setIsGroup(isGroup)
            .enableE2EChat(isE2E)
            .setExternalUser(isExternalUser)
            .setMyNote(isMyNote)
            .setSessionDataPath(sessionDataPath)
            .setMaxMessageLength(maxMessageLength)
            .setMaxImageFileSize(maxImageFileSize)
            .setDraftId(draftId)
            .setScheduledDraftId(scheduledDraftId)
            .setDraftFontStyles(draftFontStyle)
            .setAppMessagePreviews(appMssPreviews)
            .setRobotJid(robotJid)
            .setActionCopyMsg(actionCopyMsg)
            .setEditableText(editableText)
            .setForwardMsgEnabled(isEnableForwardMsgFlag)
            .setDismissedLinks(dismissedLinks)
        builder.needNotifyForE2EEnable = needNotifyForE2EEnable
        builder.supportVideoClip = supportVideoClip
        // Lists are appended as given, after the builder starts with empty lists.
        builder.files.addAll(files)
        builder.images.addAll(images)
        builder.videos.addAll(videos)
        builder.messageType = messageType
        builder.supportSendMultipleMessage = supportSendMultipleMessage
        // Thread info is set only when both threadId and thrOwnerId are non-null. For example,
        // threadId "t" with a null owner leaves threadInfo null, so threadId reads null and
        // threadSvr reads 0 even if a threadSvr value was passed.
        if (threadId != null && thrOwnerId != null) {
            builder.setThreadInfo(SendMessageSource.CommentStruct(threadId, threadSvr, thrOwnerId))
        }
        return builder
    }

    /**
     * Returns a new repository on every call; nothing is cached between calls.
     */
    override fun createRepository(): MessageRepository {
        return MessageRepository()
    }
}
