/*
 * Dialog fragment base that shows either a full emoji panel or a reaction sample view, chosen by
 * useChatEmoji. show, hide, isShown and setBottomPadding act only on the view the flag picks at
 * call time. A subclass sets mViewStub, calls inflateViewStub, and in onViewInflated passes the
 * inflated views to the setters; setupReactionSampleView must come after the sample view is set.
 * Clicks from both views reach one OnInflatedListener, whose enabled flag decides which source is
 * forwarded.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.content.Context
import android.view.View
import android.view.ViewStub
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function6
import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.core.data.emoji.OperateEmoji
import us.zoom.core.interfaces.emoji.OnEmojiClickListener
import us.zoom.zmsg.ChatDataProvider
import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView
import us.zoom.zmsg.view.mm.MessageItem
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView

abstract class EmojiFragment : AnimationDialogFragment(), EmojiPanelController, OnEmojiClickListener, ChatDataProvider {

    protected abstract fun initContext(context: Context?)

    /**
     * called when the view stub has been inflated
     * @param inflatedView the inflated view
     */
    protected abstract fun onViewInflated(inflatedView: View)

    /**
     * emoji panel view stub
     */
    protected lateinit var mViewStub: ViewStub // emoji panel view stub

    /**
     * is use chat emoji panel
     */
    private var useChatEmoji = false // is use chat emoji panel

    /**
     * emoji panel view
     */
    private var emojiPanelView: CommonIEmojiPanelView? = null
    /**
     * Used in place of the emoji panel while useChatEmoji is true; null until
     * setReactionSampleView.
     */
    private var reactionSampleView: ReactionEmojiSampleView? = null

    /**
     * emoji click listener
     */
    private var onInflatedListener: OnInflatedListener? = null
    /**
     * common emoji click listener and operate emoji click listener
     */
    data class OnInflatedListener(
        /**
         * common emoji click function
         */
        val onCommonEmojiClickFunction: Function6<Boolean, CommonEmoji?, View, Int, CharSequence, Any?, Unit>?,
        /**
         * operate emoji click function
         */
        val onOperateEmojiClickFunction: Function2<Boolean, OperateEmoji?, Unit>?,
    ) {
        /**
         * when true, clicks from the reaction sample view are forwarded; when false, clicks from the emoji panel
         */
        var enabled = false
    }

    /**
     * Remembers the last value given to setBottomPadding.
     */
    private var panelPadding = 0
    /**
     * Starts at -2 until setPanelMode; read back only through getPanelMode.
     */
    private var panelMode = -2

    /**
     * common emoji clicked listener
     * @param emoji emoji item click results
     */
    override fun onCommonEmojiClicked(emoji: CommonEmoji?) {
        // Panel clicks pass only when the listener's enabled flag is false. The panel view is
        // required because it fills the View argument, while offset, text and extra get fixed 0,
        // "" and null values since the panel supplies a CommonEmoji instead.
        val listener = onInflatedListener ?: return
        if (listener.enabled) {
            return
        }
        val panelView = emojiPanelView ?: return
        listener.onCommonEmojiClickFunction?.invoke(
            useChatEmoji,
            emoji,
            panelView,
            0,
            "",
            null,
        )
    }

    /**
     * operate emoji clicked listener
     * @param emoji emoji item click results
     */
    override fun onOperateEmojiClicked(emoji: OperateEmoji?) {
        // Same routing as common clicks, but no view is needed, so a missing panel does not block
        // it.
        val listener = onInflatedListener ?: return
        if (listener.enabled) {
            return
        }
        listener.onOperateEmojiClickFunction?.invoke(useChatEmoji, emoji)
    }

    /**
     * close panel
     */
    override fun onPanelClosed() {

    }

    /**
     * get panel root view
     * @return root view
     */
    override fun getRoot(): View {
        // Reading mViewStub before it is assigned throws UninitializedPropertyAccessException.
        return mViewStub
    }

    /**
     * set disallow control activity touch
     * @param disallowControlActivityTouch disallow control activity touch
     */
    override fun setDisallowActivityTouch(disallowControlActivityTouch: Boolean) {
        // Only the emoji panel takes this flag; with no panel the call does nothing.
        emojiPanelView?.let {
            it.setDisallowControlActivityTouch(disallowControlActivityTouch)
        }
    }

    /**
     * set bottom padding
     * @param height bottom padding
     */
    override fun setBottomPadding(height: Int) {
        panelPadding = height
        // Pads only the view the current mode shows. For example, setBottomPadding(120) with
        // useChatEmoji true pads the reaction sample view by 120 px and leaves the emoji panel's
        // padding unchanged.
        val panel = if (useChatEmoji) reactionSampleView else emojiPanelView
        panel?.setPadding(0, 0, 0, height)
    }

    /**
     * has data
     * @return true if has data
     */
    override fun hasData(): Boolean = true

    /**
     * updateChatEmojiEnabled
     */
    fun updateChatEmojiEnabled() {
        // With no messenger the flag keeps its old value. Changing it while one view is visible
        // leaves that view visible, since hide then targets the other view.
        getMessengerInst().getZoomMessenger()?.let {
            useChatEmoji = it.isSelectedChatEmojiEnabled
        }
    }

    /**
     * is panel shown
     * @return true if panel is shown
     */
    override fun isShown(): Boolean {
        if (useChatEmoji) {
            // A missing view counts as not shown.
            return reactionSampleView?.isShown ?: false
        } else {
            return emojiPanelView?.isShown ?: false
        }
    }

    /**
     * hide panel
     */
    override fun hide() {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        if (useChatEmoji) {
            reactionSampleView?.visibility = View.GONE
        } else {
            emojiPanelView?.visibility = View.GONE
        }
    }

    /**
     * show panel
     */
    override fun show() {
        if (useChatEmoji) {
            reactionSampleView?.visibility = View.VISIBLE
        } else {
            emojiPanelView?.visibility = View.VISIBLE
        }
    }

    /**
     * inflate view stub
     */
    fun inflateViewStub() {
        val stub = mViewStub ?: return
        // The listener must be registered before inflate(), which calls it during inflation;
        // onViewInflated is where a subclass should call the view setters.
        stub.setOnInflateListener { _, inflated ->
            onViewInflated(inflated!!)
        }
        stub.inflate()
    }

    /**
     * set emoji panel view
     * @param panelView emoji panel view
     */
    protected fun setEmojiPanelView(panelView: CommonIEmojiPanelView?) {
        this.emojiPanelView = panelView
    }

    /**
     * get emoji panel view
     * @return emoji panel view
     */
    protected fun getEmojiPanelView(): CommonIEmojiPanelView? {
        return emojiPanelView
    }

    /**
     * set reaction sample view
     * @param panelView reaction sample view
     */
    protected fun setReactionSampleView(panelView: ReactionEmojiSampleView?) {
        this.reactionSampleView = panelView
    }

    /**
     * get reaction sample view
     * @return reaction sample view
     */
    protected fun getReactionSampleView(): ReactionEmojiSampleView? {
        return reactionSampleView
    }

    /**
     * set use chat emoji
     * @param chat use chat emoji
     */
    protected fun setChatEmojiEnabled(chat: Boolean) {
        this.useChatEmoji = chat
    }

    /**
     * get use chat emoji
     * @return use chat emoji
     */
    protected fun isChatEmojiEnabled(): Boolean {
        return useChatEmoji
    }

    /**
     * set panel mode
     * @param mode panel mode
     */
    protected fun setPanelMode(mode: Int) {
        this.panelMode = mode
    }

    /**
     * get panel mode
     * @return panel mode
     */
    protected fun getPanelMode(): Int {
        return panelMode
    }

    /**
     * setup reaction sample view
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun setupReactionSampleView() {
        // Throws if setReactionSampleView has not been given a view. Deleting is on and the
        // more-actions entry is off.
        reactionSampleView!!.apply {
            setDeleteEnable(true)
            setMoreActionEnable(false)
            setOnReactionEmojiSampleListener(object : ReactionEmojiSampleView.OnReactionEmojiSampleListener {
                override fun onEmojiClick(
                    view: View,
                    windowOffset: Int,
                    emoji: CharSequence,
                    fileId: String?,
                    any: Any,
                ) {
                    // Sample-view clicks pass only when enabled is true, the reverse of panel
                    // clicks. No CommonEmoji exists here, so null is sent with the clicked text,
                    // window offset and extra object.
                    val listener = onInflatedListener
                    if (listener == null || !listener.enabled) {
                        return
                    }
                    listener.onCommonEmojiClickFunction?.invoke(
                        isChatEmojiEnabled(),
                        null,
                        view,
                        windowOffset,
                        emoji,
                        any,
                    )
                }

                override fun onOperateEmojiClick() {
                    val listener = onInflatedListener
                    if (listener == null || !listener.enabled) {
                        return
                    }
                    // Forwarded with a null OperateEmoji, since the sample view has none to give.
                    listener.onOperateEmojiClickFunction?.invoke(isChatEmojiEnabled(), null)
                }

                // Message item clicks are ignored here.
                override fun onMessageItemClick(view: View?, messageItem: MessageItem?) {
                }
            })
        }


    }

    /**
     * set on inflated listener
     * @param onInflatedListener on inflated listener
     */
    fun setOnInflatedListener(onInflatedListener: OnInflatedListener) {
        // Replaces any earlier listener; its enabled flag is read on every click, so it can be
        // flipped after this call.
        this.onInflatedListener = onInflatedListener
    }
}
