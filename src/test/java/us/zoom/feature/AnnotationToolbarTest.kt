/*
 * Robolectric tests for the annotation toolbar: the state enum helpers, the toolbar manager's init
 * and uninitialize cycle, icon drawables, and the popups' list adapters and click listeners.
 * Adapters are driven directly through bind, which creates and binds one view holder without a
 * RecyclerView. The menu bar popup instead gets laid out so its own RecyclerView produces real
 * rows to click. Each popup test collects listener callbacks in a list and compares the whole
 * list, so an extra or missing callback fails it.
 */
package us.zoom.feature

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.feature.annotate.toolbar.AnnoToolbarManager
import us.zoom.feature.annotate.toolbar.enums.AnnoUIState
import us.zoom.feature.annotate.toolbar.enums.ToolbarViewName
import us.zoom.feature.annotate.toolbar.enums.ToolbarViewType
import us.zoom.feature.annotate.toolbar.factory.ToolbarBean
import us.zoom.feature.annotate.toolbar.icon.ToolbarIconFactory
import us.zoom.feature.annotate.toolbar.popup.adpter.PopupItemAdapter
import us.zoom.feature.annotate.toolbar.popup.menubar.MenuBarPopup
import us.zoom.feature.annotate.toolbar.popup.model.PopupModelItem
import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.ClearOptionsPopup
import us.zoom.feature.annotate.toolbar.uicallback.AnnoConfigCallback
import us.zoom.feature.annotate.toolbar.usecase.AnnoUseCase
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class AnnotationToolbarTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creates a holder of view type 0 inside a throwaway FrameLayout parent and binds it at the
     * given position, so a test can read what onBindViewHolder set on the returned cell.
     */
    private fun <VH : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<VH>, position: Int): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun stateAndToolbarItems() {
        assertTrue(AnnoUIState.SHOW_POINT.isPoint())
        assertFalse(AnnoUIState.SHOW_BAR.isGone())
        // getItemType is expected to equal the ordinal of the view type given to the constructor,
        // here COLOR.
        assertEquals(ToolbarViewType.COLOR.ordinal,
            ToolbarBean(ToolbarViewName.PEN, ToolbarViewType.COLOR, 0, 0).getItemType())

        val manager = AnnoToolbarManager.getInstance()
        // The anonymous AnnoUseCase overrides nothing, so it compiles only because every member
        // has a default; popupMenu must exist after init and be null after uninitialize, and
        // dismissPopup must still not throw.
        manager.init(object : AnnoUseCase {})
        assertNotNull(manager.popupMenu)
        manager.uninitialize()
        assertNull(manager.popupMenu)
        manager.dismissPopup()
    }

    @Test
    fun colorIconHasSelectedPressedAndNormalStates() {
        // The colour icon is expected to be a StateListDrawable with three states.
        val icon = ToolbarIconFactory.createColorIcon(app, Color.BLACK) as StateListDrawable
        assertEquals(3, icon.stateCount)
        // With null as its second argument, createShapeBackground is expected to return null.
        assertNull(ToolbarIconFactory.createShapeBackground(app, null, Color.RED, true, true))
    }

    @Test
    fun popupCellsShowPlaceholderColourAndSelection() {
        // The first item carries a colour and a string resource; the second has zeros and true as
        // its last argument, and its cell is expected to be invisible.
        val adapter = PopupItemAdapter(listOf(
            PopupModelItem(1, Color.RED, R.string.zm_anno_clear_all, false),
            PopupModelItem(2, 0, 0, true)), true)
        // A current value of 1 matches the first item's first argument, so cell 0 is selected and
        // takes its content description from that item's string resource.
        adapter.setCurrentValue(1)
        val cell = bind(adapter, 0)
        assertTrue(cell.isSelected)
        assertEquals(app.getString(R.string.zm_anno_clear_all), cell.contentDescription)
        assertEquals(View.INVISIBLE, bind(adapter, 1).visibility)
    }

    @Test
    fun textSizePopupReportsTheTappedSize() {
        val popup = MenuBarPopup(app)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvList)
        val picked = mutableListOf<Pair<Int, Int>>()
        popup.setListener { funcId, value -> picked += funcId to value }
        popup.setItems(listOf(MenuBarPopup.MenuItem2(4, 16), MenuBarPopup.MenuItem2(4, 24)))
        val adapter = list.adapter!!
        // The layout, measure and layout calls give the RecyclerView a size and make it create its
        // rows, so getChildAt(1) is the row for the second item, size 24.
        list.layout(0, 0, 400, 100)
        list.measure(400, 100)
        list.layout(0, 0, 400, 100)
        val cell = list.getChildAt(1)
        assertEquals("24", cell.findViewById<TextView>(R.id.tvItem).text.toString())
        // One click must report the row's pair, 4 and 24, exactly once.
        cell.performClick()
        assertEquals(listOf(4 to 24), picked)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun clearPopupReportsTheOptionAndHidesViewersWithoutConfig() {
        // Without a config callback, the clear-viewer option is hidden.
        val hidden = ClearOptionsPopup(app, null)
        assertEquals(View.GONE, hidden.contentView.findViewById<View>(R.id.tvClearViewer).visibility)

        val popup = ClearOptionsPopup(app, object : AnnoConfigCallback {
            override fun isClearViewerEnabled() = true
        })
        val chosen = mutableListOf<Int>()
        // Clicking clear-viewer then clear-all must report 2 then 0, in click order.
        popup.setClearListener { chosen += it }
        popup.contentView.findViewById<View>(R.id.tvClearViewer).performClick()
        popup.contentView.findViewById<View>(R.id.tvClearAll).performClick()
        assertEquals(listOf(2, 0), chosen)
    }
}
