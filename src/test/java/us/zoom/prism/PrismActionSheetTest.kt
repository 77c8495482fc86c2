/*
 * A Robolectric test for the action sheet built through its Builder. It shows the sheet in a real
 * activity, lays out its RecyclerView to read the row texts before and after updateItems, and
 * clicks a row. After the main looper runs, the click must reach the listener and the sheet must
 * be gone.
 */
package us.zoom.prism

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.bottomsheet.ActionSheetItem
import us.zoom.prism.bottomsheet.ZMPrismActionSheet
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismActionSheetTest {

    /**
     * Measures the list at exactly 720 wide and at most 2000 high, then lays it out so the
     * RecyclerView creates its rows. Each row is cast to TextView, so a row of any other type
     * fails the cast.
     */
    private fun shownTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun sheetShowsItsItemsAndRedrawsUpdatedOnes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = ArrayList<CharSequence>()
        val sheet = ZMPrismActionSheet.Builder(activity)
            .setTitle("Share")
            .setItems(listOf(ActionSheetItem("Copy"), ActionSheetItem("Mail")))
            .setItemClickListener(object : ZMPrismActionSheet.ItemClickListener {
                override fun onItemClick(item: ActionSheetItem) {
                    clicked.add(item.text)
                }
            })
            .build()
        sheet.showNow(activity.supportFragmentManager, "sheet")
        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // With a title set, the title bar shows; with no message, the message view is gone.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.titleBar).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.message).visibility)
        assertEquals(listOf("Copy", "Mail"), shownTexts(list))

        // updateItems replaces the whole list rather than appending: only "Print" is shown
        // afterwards.
        sheet.updateItems(listOf(ActionSheetItem("Print")))
        assertEquals(listOf("Print"), shownTexts(list))

        list.getChildAt(0).performClick()
        // The sheet's dismissal is checked after the main looper has run its queue.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<CharSequence>("Print"), clicked)
        assertFalse(sheet.isAdded)
    }
}
