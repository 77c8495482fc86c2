/*
 * Tests PanelDispatcher. It asks a ViewPanelFactory for panels on demand, switches between them,
 * lets each ViewProcessor rewrite a request and hear when a panel is shown, and sends actions to
 * the panels it has created. RecordingPanel writes every show, hide, update and action into the
 * shared log, so each test asserts the exact order of calls. Time moves only when Robolectric's
 * main looper is idled. This lets the tests check the dispatcher's debounce and the delays in
 * SelectionTracker, which restores an EditText selection and then asks the text panel to update
 * its menus.
 */
package us.zoom.zmsg.fragment.composebox

import android.os.Looper
import android.text.Selection
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.zmsg.fragment.ChatInputListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposeBoxTest {
    /**
     * Shared by every panel, the factory and the processor; tests clear it before each step they
     * check.
     */
    private val log = mutableListOf<String>()

    private inner class RecordingPanel(private val type: ViewPanel) : Panel, PanelItem {
        override fun getViewPanel() = type
        // Only the Emoji panel asks for the text input to stay visible alongside it.
        override fun shouldShowTextInput() = type == ViewPanel.Emoji
        override fun show() { log += "show $type" }
        override fun hide() { log += "hide $type" }
        override fun update() { log += "update $type" }
        override fun onAction(action: Action, data: PanelEvent) { log += "$type got $action ${data::class.simpleName}" }
    }

    /**
     * Each createPanel call builds a new RecordingPanel for the requested type. release is logged
     * so that the teardown order in destroy can be checked.
     */
    private fun dispatcher() = PanelDispatcher(object : ViewPanelFactory {
        override fun getDefaultAction() = Action.UpdateMenus
        override fun createPanel(viewPanel: ViewPanel): Panel = RecordingPanel(viewPanel)
        override fun release() { log += "factory released" }
    })

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun panelsSwitchWithDebounceAndActionsReachEveryItem() {
        val dispatcher = dispatcher()
        var changes = 0
        dispatcher.setChatInputListener(object : ChatInputListener { override fun onViewPanelChanged() { changes++ } })
        dispatcher.addViewProcessor(object : ViewProcessor {
            override fun onPanelRequest(request: ViewPanelRequest) {
                // A request for no panel is rewritten to TextInput, so such a request ends on the
                // text input.
                if (request.viewPanel == ViewPanel.None) request.viewPanel = ViewPanel.TextInput
            }
            override fun onPanelShown(viewPanel: ViewPanel) { log += "shown $viewPanel" }
            override fun onDestroy() { log += "processor destroyed" }
        })

        // The clock moves a full second before the first request. The Emoji request made right
        // after it, at the same instant, is dropped: the log shows only TextInput.
        advance(1000)
        dispatcher.showPanel(ViewPanel.TextInput)
        dispatcher.showPanel(ViewPanel.Emoji)
        assertEquals(listOf("show TextInput", "shown TextInput"), log)
        assertTrue(dispatcher.isTextInputShown())

        // The Emoji request 400 ms later is accepted. TextInput is hidden before Emoji is shown,
        // processors hear about it after the show, and the listener has counted both switches.
        advance(400)
        log.clear()
        dispatcher.showPanel(ViewPanel.Emoji)
        assertEquals(listOf("hide TextInput", "show Emoji", "shown Emoji"), log)
        assertEquals(2, changes)
        assertTrue(dispatcher.isPanelActive(ViewPanel.Emoji))

        log.clear()
        // sendAction reaches both panels created so far, including the hidden TextInput, each with
        // EmptyActionData. Comparing as a set ignores the order of the two calls.
        dispatcher.sendAction(Action.UpdateMenus)
        assertEquals(setOf("TextInput got UpdateMenus EmptyActionData", "Emoji got UpdateMenus EmptyActionData"), log.toSet())

        log.clear()
        // Posted actions wait for the looper. After idling, the log has two entries rather than
        // four, and both carry OnKeyboardOpen, the later of the two posted data.
        dispatcher.postAction(Action.UpdateMenus, UpdatePanel(true))
        dispatcher.postAction(Action.UpdateMenus, OnKeyboardOpen(true))
        assertTrue(log.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, log.size)
        assertTrue(log.all { it.endsWith("OnKeyboardOpen") })

        log.clear()
        // Only Emoji logs an update, although both panels are named in the call.
        dispatcher.updatePanels(ViewPanel.TextInput, ViewPanel.Emoji)
        advance(400)
        // Emoji, whose shouldShowTextInput is true, is active here. The call reports true, and the
        // log shows Emoji hidden and TextInput shown again.
        assertTrue(dispatcher.closeTextInputIfShown())
        // Teardown releases the factory before it destroys the processors.
        dispatcher.destroy()
        assertEquals(listOf("update Emoji", "hide Emoji", "show TextInput", "shown TextInput", "factory released", "processor destroyed"), log)
    }

    @Test
    fun selectionIsAppliedThenMovedToTheEndWithAMenuUpdate() {
        val dispatcher = dispatcher()
        advance(1000)
        dispatcher.showPanel(ViewPanel.TextInput)
        log.clear()
        // The text is 11 characters long, so "world" spans 6 to 11.
        val editText = EditText(RuntimeEnvironment.getApplication()).apply { setText("hello world") }
        val tracker = SelectionTracker()
        tracker.attach(editText, dispatcher)

        // The end, 99, lies past the text. The selection already ends at 11 while the restore
        // stays pending, and the saved bean holds 6 to 11 with the selected "world".
        tracker.setSelectionDelayed(6, 99)
        assertTrue(tracker.isSelectionPending())
        assertEquals(11, Selection.getSelectionEnd(editText.text))
        tracker.saveSelection()
        assertEquals(SelectionTracker.SelectionBean(6, 11, "world"), tracker.getSavedSelection())

        // After 500 ms the pending step has run. The cursor sits at the end, 11, and one
        // UpdateMenus went to TextInput, the only panel created.
        advance(500)
        assertFalse(tracker.isSelectionPending())
        assertEquals(11, Selection.getSelectionStart(editText.text))
        assertEquals(listOf("TextInput got UpdateMenus EmptyActionData"), log)

        tracker.setSelectionDelayed(0, 5)
        // Cancelling drops the queued step. The selection stays at 0, and no second menu update is
        // logged.
        tracker.cancelPendingRestore()
        advance(500)
        assertEquals(0, Selection.getSelectionStart(editText.text))
        assertEquals(1, log.size)
    }
}
