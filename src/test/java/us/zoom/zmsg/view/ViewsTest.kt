/*
 * Robolectric tests for four messaging view parts: the shortcut type table and the list
 * ShortcutMapper builds from it, how DragSwipeCallback passes gestures to its drag or swipe
 * listener, how VoiceWaveView turns a volume into a bar height, and how an EmojiFragment subclass
 * routes padding, visibility, clicks and animations. Each test builds its objects fresh against
 * the Robolectric application or a real FragmentActivity, so no state carries between tests. Where
 * the class keeps its state private (the shortcut list, the stored volume, the sample view's
 * listener), the test reads it by reflection, so renaming such a field breaks the test only when
 * it runs.
 */
package us.zoom.zmsg.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.core.data.emoji.OperateEmoji
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function6
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.adapter.composeBox.mapper.ShortcutMapper
import us.zoom.zmsg.view.adapter.composeBox.viewHelper.DragSwipeCallback
import us.zoom.zmsg.view.adapter.composeBox.vos.LocalShortcutsOptItems
import us.zoom.zmsg.view.adapter.composeBox.vos.OnItemDragListener
import us.zoom.zmsg.view.adapter.composeBox.vos.OnItemSwipeListener
import us.zoom.zmsg.view.adapter.composeBox.vos.OptItem
import us.zoom.zmsg.view.adapter.composeBox.vos.ShortcutOptClickListener
import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView
import us.zoom.zmsg.view.mm.VoiceWaveView
import us.zoom.zmsg.view.mm.sticker.stickerV2.EmojiFragment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * The bare application is enough for the views and RecyclerView built here; only the emoji
     * test needs an activity, because its fragment must be attached through a fragment manager.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun shortcutsMapTypeCodesToOptions() {
        assertEquals(LocalShortcutsOptItems.SMS_TEMPLATE, LocalShortcutsOptItems.fromType(13))
        assertEquals(LocalShortcutsOptItems.CUSTOM, LocalShortcutsOptItems.fromType(65535))
        // A code with no entry yields null rather than throwing, so callers of fromType have to
        // handle a missing match.
        assertNull(LocalShortcutsOptItems.fromType(14))
        // The boolean picks one of two entries; the non-null assertions would fail with a
        // NullPointerException if either choice returned null.
        assertEquals(4, LocalShortcutsOptItems.getVideoShortcutAccording2Phone(true)!!.type)
        assertEquals(5, LocalShortcutsOptItems.getVideoShortcutAccording2Phone(false)!!.type)

        val listener = object : ShortcutOptClickListener { override fun onShortcutClick(optItem: OptItem) {} }
        val mapper = ShortcutMapper()
        mapper.addShortcutByType(1, listener)
        mapper.addDefaultShortcuts()
        mapper.addShortcutByType(12, listener)
        // Type 99 has no enum entry, so this item can only enter the list through addShortcut,
        // which takes a ready OptItem.
        mapper.addShortcut(OptItem(99, 0, 0), listener)
        // The list is read through reflection because the test needs its size and no accessor is
        // used; the lookup is by name, so it fails at run time if the field is renamed.
        val field = ShortcutMapper::class.java.getDeclaredField("shortcuts").apply { isAccessible = true }
        val items = field.get(mapper) as List<*>
        // With N enum entries the four calls must leave N + 2 items, so any change to what
        // addDefaultShortcuts, addShortcutByType or addShortcut appends shows up as a count
        // mismatch here.
        assertEquals(LocalShortcutsOptItems.values().size + 2, items.size)
    }

    @Test
    fun dragAndSwipeGoToTheListenerOfTheEnabledGesture() {
        // Every callback appends a label, so the final assertion checks both which listener
        // received each call and the order of the calls.
        val calls = mutableListOf<String>()
        val drag = object : OnItemDragListener {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) { calls += "drag move" }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) { calls += "drag selected" }
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) { calls += "drag clear" }
        }
        val swipe = object : OnItemSwipeListener {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) { calls += "swipe move" }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { calls += "swiped" }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) { calls += "swipe selected" }
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) { calls += "swipe clear" }
        }
        val list = RecyclerView(context)
        val holder = object : RecyclerView.ViewHolder(View(context)) {}
        // With both flags on, the expected log shows the swipe listener receiving onMove and
        // onSwiped, so swipe wins when both gestures are enabled.
        val both = DragSwipeCallback(true, true, drag, swipe)
        assertTrue(both.onMove(list, holder, holder))
        both.onSwiped(holder, 0)
        // A null holder with action state 0 adds no entry to the log, so neither listener sees it.
        both.onSelectedChanged(null, 0)
        // The first flag controls swipe (isItemViewSwipeEnabled is false here) and the second
        // drag, so onMove now reaches the drag listener while onSwiped reaches nobody.
        val dragOnly = DragSwipeCallback(false, true, drag, swipe)
        assertTrue(dragOnly.onMove(list, holder, holder))
        dragOnly.onSwiped(holder, 0)
        // State 2 is ItemTouchHelper.ACTION_STATE_DRAG, which the drag listener receives as "drag
        // selected".
        dragOnly.onSelectedChanged(holder, 2)
        dragOnly.clearView(list, holder)
        assertEquals(listOf("swipe move", "swiped", "drag move", "drag selected", "drag clear"), calls)
        // With no listeners and both gestures off, onMove reports that no move happened instead of
        // failing on the missing listener.
        assertFalse(DragSwipeCallback(false, false).onMove(list, holder, holder))
        assertFalse(dragOnly.isItemViewSwipeEnabled)
    }

    @Test
    fun voiceWaveBarsGrowWithTheVolume() {
        val view = VoiceWaveView(context)
        // The private field holds the computed bar height rather than the raw input, which is why
        // the test reads it back after each setVolume.
        val field = VoiceWaveView::class.java.getDeclaredField("volume").apply { isAccessible = true }
        // Each call overwrites the same view's state, so the value read always belongs to the
        // latest input.
        fun bar(volume: Float): Float { view.setVolume(volume); return field.getFloat(view) }
        // These points pin the curve: 0.0079 gives 0.395, fifty times the input, while 0.0005
        // would give 0.025 by that factor but is held at 0.05, a floor; from 0.008 (0.4) to 0.02
        // (0.436) the height rises only 0.036, a much flatter slope.
        assertEquals(0.05f, bar(0.0005f), 1e-6f)
        assertEquals(0.395f, bar(0.0079f), 1e-5f)
        assertEquals(0.4f, bar(0.008f), 1e-5f)
        assertEquals(0.436f, bar(0.02f), 1e-5f)
        val inputs = (1..200).map { it / 1000f }
        val bars = inputs.map { bar(it) }
        // Comparing with the sorted copy checks the heights never fall across inputs 0.001 to 0.2,
        // while equal neighbours, such as those held at the floor, still pass.
        assertEquals(bars.sorted(), bars)
    }

    /**
     * Turns off the fragment's own context setup and inflation and injects the panel and sample
     * views directly; the messenger it returns reads engine at call time, so the test can switch
     * from no engine to one by assigning the field.
     */
    class TestEmojiFragment : EmojiFragment() {
        var engine: ZoomMessenger? = null
        override fun initContext(context: Context?) {}
        override fun onViewInflated(inflatedView: View) {}
        override fun getMessengerInst(): MessengerInst = object : MessengerInst() {
            override fun getZoomMessenger() = engine
            override fun isDisabled() = false
        }
        fun wire(panel: CommonIEmojiPanelView, sample: ReactionEmojiSampleView, chat: Boolean) {
            setEmojiPanelView(panel)
            setReactionSampleView(sample)
            setChatEmojiEnabled(chat)
        }
    }

    @Test
    fun emojiFragmentRoutesClicksAndPaddingByItsMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TestEmojiFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "emoji").commitNow()
        val panel = CommonIEmojiPanelView(activity)
        val sample = ReactionEmojiSampleView(activity)
        fragment.wire(panel, sample, true)
        // In chat mode the padding goes to the sample view and the panel keeps zero.
        fragment.setBottomPadding(120)
        assertEquals(120, sample.paddingBottom)
        assertEquals(0, panel.paddingBottom)
        // Sets the engine before updateChatEmojiEnabled, which looks it up through
        // getMessengerInst; after that, hide removes the panel from layout but leaves the sample
        // view visible.
        fragment.engine = ZoomMessenger(0)
        fragment.updateChatEmojiEnabled()
        fragment.hide()
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.VISIBLE, sample.visibility)

        // The log captures every argument the listener gets, so the expected list also checks the
        // chat flag, whether the same emoji object arrives, which view is passed, the offset and
        // the text.
        val clicks = mutableListOf<String>()
        val smile = CommonEmoji(":)")
        val listener = EmojiFragment.OnInflatedListener(
            object : Function6<Boolean, CommonEmoji?, View, Int, CharSequence, Any?, Unit> {
                override fun invoke(chat: Boolean, emoji: CommonEmoji?, view: View, offset: Int, text: CharSequence, any: Any?) {
                    clicks += "$chat ${emoji?.let { it === smile }} ${view.javaClass.simpleName} $offset $text"
                }
            },
            object : Function2<Boolean, OperateEmoji?, Unit> {
                override fun invoke(chat: Boolean, emoji: OperateEmoji?) {
                    clicks += "operate $chat"
                }
            })
        fragment.setOnInflatedListener(listener)
        fragment.onCommonEmojiClicked(smile)
        fragment.onOperateEmojiClicked(null)
        // Installs the sample view's click listener; it is read back by reflection because the
        // field is private and the test needs to click as the view would.
        fragment.setupReactionSampleView()
        val sampleListener = ReactionEmojiSampleView::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(sample) as ReactionEmojiSampleView.OnReactionEmojiSampleListener
        // Before enabled is set, a sample click adds nothing to the log, while the panel clicks
        // above were forwarded.
        sampleListener.onEmojiClick(sample, 3, "+1", null, Any())
        listener.enabled = true
        // After enabled is set the routing flips: this panel click adds nothing, but the sample
        // clicks that follow are forwarded with their offset and text and a null emoji.
        fragment.onCommonEmojiClicked(CommonEmoji(":("))
        sampleListener.onEmojiClick(sample, 4, "+2", null, Any())
        sampleListener.onOperateEmojiClick()
        assertEquals(listOf("false true CommonIEmojiPanelView 0 ", "operate false",
            "false null ReactionEmojiSampleView 4 +2", "operate false"), clicks)

        // Without setAnimationEnabled the fragment supplies no animation; once it is enabled a
        // close transition gets one, but TRANSIT_NONE still gets none.
        assertNull(fragment.onCreateAnimation(FragmentTransaction.TRANSIT_FRAGMENT_OPEN, true, 0))
        fragment.setAnimationEnabled(true)
        assertNotNull(fragment.onCreateAnimation(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, false, 0))
        assertNull(fragment.onCreateAnimation(FragmentTransaction.TRANSIT_NONE, true, 0))
    }
}
