/*
 * Checks how action-sheet text styles turn an action into a label, an optional icon and a text
 * colour. It also checks how a sheet item reads its entry and how the dialog listener holder
 * carries callbacks. Labels are formatted from string resources, so they are read through the
 * Robolectric application context. Every action is built directly, and no view is inflated.
 */
package us.zoom.zapp

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.uicommon.model.ActionIcons
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.actionsheet.action.BaseSheetAction
import us.zoom.zapp.customview.actionsheet.action.SheetActionEntry
import us.zoom.zapp.customview.actionsheet.action.SheetActionKind
import us.zoom.zapp.customview.actionsheet.data.SheetActionInfo
import us.zoom.zapp.customview.actionsheet.data.ZRAppSheetActionInfo
import us.zoom.zapp.customview.actionsheet.style.SheetActionItem
import us.zoom.zapp.customview.actionsheet.style.SheetTextStyle
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners

@RunWith(RobolectricTestRunner::class)
class ZappSheetActionsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun stylesLabelTheirActions() {
        // A single action named "Polls" backs the share, remove and close styles below.
        val polls = BaseSheetAction.ActionVariantA(SheetActionInfo("Polls"))
        // When a room name is given, the open label names it; when the name is null, the label
        // falls back to a generic room-system phrase.
        val open = SheetTextStyle.OpenAppTextStyle(BaseSheetAction.ActionVariantB(ZRAppSheetActionInfo("Polls", "Whiteboard")))
        assertEquals("Open on Whiteboard", open.getLabel(context))
        val openUnnamed = SheetTextStyle.OpenAppTextStyle(BaseSheetAction.ActionVariantB(ZRAppSheetActionInfo("Polls", null)))
        assertEquals("Open on the room system", openUnnamed.getLabel(context))

        assertEquals("Share Polls", SheetTextStyle.ShareAppTextStyle(polls).getLabel(context))
        assertEquals(ActionIcons.SHARE_APP, SheetTextStyle.ShareAppTextStyle(polls).getIconRes())
        // The remove style is labelled "Close" plus the app name and uses the destructive text
        // colour resource.
        val remove = SheetTextStyle.RemoveAppTextStyle(polls)
        assertEquals("Close Polls", remove.getLabel(context))
        assertEquals(R.color.zm_v2_txt_desctructive, remove.getTextColorRes())
        // The plain close style has a fixed label, no icon and the primary text colour, and it
        // returns the action it wraps.
        val close = SheetTextStyle.CloseTextStyle(polls)
        assertEquals("Close", close.getLabel(context))
        assertNull(close.getIconRes())
        assertEquals(R.color.zm_v2_txt_primary, close.getTextColorRes())
        assertEquals(polls, close.getAction())

        val kind = SheetActionKind.ActionKindA(SheetActionInfo("Chat"))
        // The formatted style fills the resource's placeholder from the extra argument; with no
        // argument, the resource text is used as it stands.
        assertEquals("Share Chat", SheetTextStyle.FormattedTextStyle(kind, R.string.zm_zapp_share_app_341906, "Chat").getLabel(context))
        assertEquals("Start meeting", SheetTextStyle.FormattedTextStyle(kind, R.string.zm_zapp_start_meeting_341906).getLabel(context))
    }

    @Test
    fun sheetItemReadsItsEntry() {
        // A minimal entry whose info carries a label and a subtitle, and which reports itself as
        // selected.
        val entry = object : SheetActionEntry {
            override fun getInfo() = SheetActionInfo("Rename", "Give the app a new name")
            override fun isSelected() = true
        }
        val item = SheetActionItem(entry)
        assertEquals("Rename", item.getLabel(context))
        assertEquals("Give the app a new name", item.getSubtitle())
        assertTrue(item.isSelected())
        assertEquals(entry, item.getAction())
    }

    @Test
    fun dialogListenersCarryTheirCallbacks() {
        val calls = ArrayList<String>()
        // Only the positive listener is set. copy keeps it and adds a cancel listener, while the
        // negative listener stays null.
        val listeners = ZappDialogListeners(positiveButtonClickListener = { _, _ -> calls.add("ok") })
        val withCancel = listeners.copy(cancelEventListener = { calls.add("cancel") })
        val dialog = DialogFragment()
        // Each listener is invoked through ?., so an unset one would be skipped; the calls list
        // shows that both ran, in order.
        withCancel.positiveButtonClickListener?.invoke(dialog, View(context))
        withCancel.cancelEventListener?.invoke(dialog)
        assertNull(withCancel.negativeButtonClickListener)
        assertEquals(listOf("ok", "cancel"), calls)
    }
}
