/*
 * Routes compose-box actions to registered panel items and switches which view panel is visible.
 * Actions go out at once through dispatchAction or sendAction, or are posted to the main thread
 * through postAction or queueAction, where only the latest posted action survives. showPanel lets
 * view processors rewrite the request, builds the panel through the factory, hides the old panel
 * when its type differs and then tells processors and the chat input listener. Panel items come
 * from addPanelItem, from processors that are also items, and from created panels that are items.
 * destroy should be called last so that posted work cannot run afterwards.
 */
package us.zoom.zmsg.fragment.composebox

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import us.zoom.core.helper.Logger
import us.zoom.zmsg.fragment.ChatInputListener

/**
 * Responsible for showing view panels and dispatching compose actions
 */
public class PanelDispatcher(private val viewPanelFactory: ViewPanelFactory) {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Being a set, adding the same item twice does not make it receive each action twice.
     */
    private val panelItems: MutableSet<PanelItem> = mutableSetOf()
    private val viewProcessors: MutableSet<ViewProcessor> = hashSetOf()
    /**
     * Starts as an EmptyPanel, so the first real showPanel call hides that placeholder.
     */
    private var currentPanel: Panel = EmptyPanel()
    private val extras: MutableMap<String, Any> = mutableMapOf()
    /**
     * A single reused Runnable, so removeCallbacks in postAction can drop an earlier post that has
     * not run yet.
     */
    private val pendingRunnable: Runnable = Runnable { runPendingAction() }
    private var pendingAction: PendingAction? = null
    private var chatInputListener: ChatInputListener? = null
    private var lastShowTime: Long = 0

    public fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    public fun removeExtra(key: String) {
        extras.remove(key)
    }

    public fun dispatchAction(action: Action, data: PanelEvent) {
        handleAction(action, data)
    }

    public fun showDefaultPanel() {
        queueAction(viewPanelFactory.getDefaultAction())
    }

    public fun isTextInputShown(): Boolean {
        return currentPanel.getViewPanel() == ViewPanel.TextInput
    }

    public fun getExtra(key: String): Any? {
        return extras[key]
    }

    public fun sendAction(action: Action) {
        handleAction(action, EmptyActionData())
    }

    public fun closeTextInputIfShown(): Boolean {
        // When the current panel reports that text input should be shown, this switches to the
        // TextInput panel. The switch is still subject to the showPanel time gap.
        if (currentPanel.shouldShowTextInput()) {
            showPanel(ViewPanel.TextInput)
            return true
        }
        return false
    }

    private data class PendingAction(val action: Action, val data: PanelEvent)

    private fun runPendingAction() {
        val pendingAction: PendingAction = this.pendingAction ?: return
        handleAction(pendingAction.action, pendingAction.data)
    }

    public fun postAction(action: Action, data: PanelEvent) {
        // Overwrites any action that has not run yet. For example, posting A and then B before the
        // looper runs means only B is dispatched.
        pendingAction = PendingAction(action, data)
        mainHandler.removeCallbacks(pendingRunnable)
        mainHandler.post(pendingRunnable)
    }

    public fun addPanelItem(item: PanelItem) {
        panelItems.add(item)
    }

    public fun queueAction(action: Action) {
        postAction(action, EmptyActionData())
    }

    public fun showPanel(viewPanel: ViewPanel) {
        Logger.log(TAG, "show: viewPanel = $viewPanel")
        val showTime = SystemClock.elapsedRealtime()
        // ignore show requests that follow the previous one too quickly
        if (lastShowTime > 0L && showTime - lastShowTime < 200 * 2) {
            return
        }
        lastShowTime = showTime
        val panelRequest = ViewPanelRequest(viewPanel)
        // Processors may change viewPanel on the mutable request, so the factory builds whatever
        // panel they leave there.
        viewProcessors.forEach { it.onPanelRequest(panelRequest) }
        val viewPanelInstance = viewPanelFactory.createPanel(panelRequest.viewPanel)
        if (viewPanelInstance is PanelItem) {
            panelItems.add(viewPanelInstance)
        }

        // A request for the type already shown skips hide, but the new instance is still shown and
        // replaces the current one.
        if (panelRequest.viewPanel != currentPanel.getViewPanel()) {
            currentPanel.hide()
        }
        viewPanelInstance.show()

        currentPanel = viewPanelInstance
        viewProcessors.forEach { it.onPanelShown(panelRequest.viewPanel) }
        chatInputListener?.onViewPanelChanged()
    }

    private fun handleAction(action: Action, data: PanelEvent) {
        Logger.log(TAG, "handleAction: action = $action")
        // Every registered item gets every action and decides for itself whether it applies.
        panelItems.forEach { it.onAction(action, data) }
    }

    public fun addViewProcessor(viewProcessor: ViewProcessor) {
        viewProcessors.add(viewProcessor)

        if (viewProcessor is PanelItem) {
            panelItems += viewProcessor
        }
    }

    public fun destroy() {
        // Passing null clears every callback and message on this handler, including a pending
        // action posted by postAction.
        mainHandler.removeCallbacksAndMessages(null)
        viewPanelFactory.release()
        for (viewProcessor in viewProcessors) {
            viewProcessor.onDestroy()
        }
    }

    public fun resetCurrentPanel() {
        currentPanel.hide()
    }

    public fun updatePanels(vararg viewPanel: ViewPanel) {
        Logger.log(TAG, "tryUpdatePanel: viewPanel = ${viewPanel.contentToString()}")
        for (panel in viewPanel) {
            // Only the visible panel is updated. Passing its type twice calls update twice.
            if (panel == currentPanel.getViewPanel()) {
                currentPanel.update()
            }
        }
    }

    public fun isPanelActive(viewPanel: ViewPanel): Boolean {
        return viewPanel == currentPanel.getViewPanel()
    }

    public fun setChatInputListener(chatInputListener: ChatInputListener) {
        this.chatInputListener = chatInputListener
    }

    public companion object {
        public const val APP_INFO: String = "app_info"

        private const val TAG: String = "PanelDispatcher"
    }
}
