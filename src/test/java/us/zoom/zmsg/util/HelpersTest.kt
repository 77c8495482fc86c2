/*
 * Tests four helpers on the main looper. ListFileStatusHelper waits for a RecyclerView to stop
 * scrolling before it asks for the visible items, and forwards conversion updates from its UI
 * sink. SafeViewModelLazy gives null when the factory throws and caches the first model it gets.
 * SessionCommunicationLCenter delivers triggered actions to subscribers tied to a fragment's
 * lifecycle. OnlineFileViewerPool hands out viewer names and takes released ones back. Timing is
 * driven by idling Robolectric's main looper for set durations.
 */
package us.zoom.zmsg.util

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.ptapp.callback.ZoomMessengerDocumentViewSinkUI
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.sessionaction.SessionCommunicateAction
import us.zoom.zmsg.view.action.SessionCommunicationLCenter
import us.zoom.zmsg.view.mm.onlinefileviewer.OnlineFileViewerPool
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun visibleFileStatusLoadsOnlyAfterTheListRestsAndForwardsConversions() {
        val ranges = mutableListOf<Pair<Int, Int>>()
        val updates = mutableListOf<Boolean>()
        // The instance reports itself disabled, so isNotDisabled gives false for it.
        val inst = object : MessengerInst() {
            override fun getZoomMessenger(): ZoomMessenger? = null
            override fun isDisabled() = true
        }
        // Records each visible-range query and each result the helper delivers.
        val helper = ListFileStatusHelper(inst, object : ListFileStatusHelper.TriggerListener {
            override fun getVisibleItems(firstVisible: Int, lastVisible: Int): List<ZMsgProtos.ZVisibleMsgItem> {
                ranges += firstVisible to lastVisible
                return emptyList()
            }
            override fun onFileInfoUpdated(items: List<ZMsgProtos.MsgFileInfo>?, result: Boolean) { updates += result }
        }, delayTime = -1)
        assertFalse(ListFileStatusHelper.isNotDisabled(inst))

        // The list is never laid out, so it has no visible positions, and the range comes back as
        // NO_POSITION at both ends.
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        helper.attachRecyclerView(list)
        // Timeline: idle at 0 ms; a drag at 300 ms cancels the pending load; idle again at 600 ms.
        // Nothing has run by 1099 ms, and the single query fires at 1100 ms, 500 ms after the last
        // idle.
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        advance(300)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        advance(300)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        advance(499)
        assertTrue(ranges.isEmpty())
        advance(1)
        assertEquals(listOf(RecyclerView.NO_POSITION to RecyclerView.NO_POSITION), ranges)

        // Registering the sink schedules one more query after the same 500 ms.
        helper.registerUISink()
        advance(500)
        assertEquals(2, ranges.size)
        // The private uiSink is read through reflection so a conversion update can be fired on it;
        // onFileInfoUpdated then receives true once.
        val sinkField = ListFileStatusHelper::class.java.getDeclaredField("uiSink").apply { isAccessible = true }
        (sinkField.get(helper) as ZoomMessengerDocumentViewSinkUI).Indicate_MsgFileCvtInfoUpdate(null, false)
        assertEquals(listOf(true), updates)
        helper.detachRecyclerView(list)
    }

    class Counter : ViewModel()

    @Test
    fun safeViewModelLazyGivesNullOnFailureAndCachesSuccess() {
        val store = ViewModelStore()
        var fail = true
        /**
         * The store and factory are given as lambdas. While fail is true, the factory throws
         * IllegalStateException from check.
         */
        val lazy = SafeViewModelLazy(Counter::class, { store }, {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    check(!fail)
                    @Suppress("UNCHECKED_CAST")
                    return Counter() as T
                }
            }
        })
        /**
         * A failed creation gives null and leaves the lazy uninitialized. The next read tries
         * again, and the instance it creates is kept for later reads.
         */
        assertNull(lazy.value)
        assertFalse(lazy.isInitialized())
        fail = false
        val first = lazy.value
        assertSame(first, lazy.value)
        assertTrue(lazy.isInitialized())
    }

    @Test
    fun sessionHubDeliversEachActionToItsSubscribersUntilDestroy() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = Fragment()
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val comments = mutableListOf<Any>()
        // The subscription is bound to the fragment. Only OPEN_COMMENT actions reach it, delivered
        // once the main looper runs.
        SessionCommunicationLCenter.subscribe(SessionCommunicateAction.OPEN_COMMENT, fragment) { comments += it.data }
        SessionCommunicationLCenter.trigger(SessionCommunicateAction.OPEN_COMMENT, "thread-1")
        SessionCommunicationLCenter.trigger(SessionCommunicateAction.SCROLL_BOTTOM, "bottom")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("thread-1"), comments)
        // Destroying the activity takes the fragment down with it, and triggers after that are not
        // delivered.
        controller.destroy()
        SessionCommunicationLCenter.trigger(SessionCommunicateAction.OPEN_COMMENT, "thread-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("thread-1"), comments)
    }

    @Test
    fun onlineFileViewerPoolReusesReleasedNamesUntilRecycled() {
        // Names start with OnlineFileViewer_. A released name is handed out again, and releasing
        // an empty name does not change which name comes back.
        val first = OnlineFileViewerPool.acquireName()
        assertTrue(first.startsWith("OnlineFileViewer_"))
        OnlineFileViewerPool.releaseName(first)
        OnlineFileViewerPool.releaseName("")
        assertEquals(first, OnlineFileViewerPool.acquireName())
        OnlineFileViewerPool.releaseName(first)
        // recycleIdle discards the released names, so the next acquire gives a different name.
        OnlineFileViewerPool.recycleIdle()
        assertNotEquals(first, OnlineFileViewerPool.acquireName())
        // takeCurrentName returns the set name once; the next call gives a generated name.
        OnlineFileViewerPool.setCurrentName("current")
        assertEquals("current", OnlineFileViewerPool.takeCurrentName())
        assertTrue(OnlineFileViewerPool.takeCurrentName().startsWith("OnlineFileViewer_"))
    }
}
