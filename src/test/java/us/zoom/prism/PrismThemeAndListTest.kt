/*
 * Robolectric tests for the prism theme, table list and compose text field. The theme test checks
 * that loadTheme needs init first and recreates a live activity only when the theme changes. It
 * also checks that TextViewThemeHelper recolours text from attributes only while the shared
 * ThemeManagerHolder's theme is not the default. The list test checks accessory change events,
 * ownership and row clicks. The text field test finds the clear icon in the semantics tree and
 * triggers it.
 */
package us.zoom.prism

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.input.VisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.compose.widgets.textfield.TextFieldSize
import us.zoom.prism.compose.widgets.textfield.TextFieldState
import us.zoom.prism.compose.widgets.textfield.TextFieldVariation
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldRecomposeLambda
import us.zoom.prism.dynamictheme.DynamicThemeImpl
import us.zoom.prism.dynamictheme.TextViewThemeHelper
import us.zoom.prism.manager.ThemeManagerHolder
import us.zoom.prism.tablelist.ListAccessory
import us.zoom.prism.tablelist.ListItem
import us.zoom.prism.tablelist.ZMPrismTableList
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismThemeAndListTest {

    /**
     * recreate is overridden to count calls, so a theme change shows up as a number instead of
     * rebuilding the activity.
     */
    class CountingActivity : Activity() {
        var recreated = 0
        override fun recreate() {
            recreated++
        }
    }

    @Test
    fun themeLoadRecreatesLiveActivitiesOnceAndRecolorsText() {
        val theme = DynamicThemeImpl()
        // Loading a theme before init is expected to throw IllegalArgumentException.
        assertTrue(runCatching { theme.loadTheme("dark") }.exceptionOrNull() is IllegalArgumentException)
        theme.init(RuntimeEnvironment.getApplication())
        // create alone puts the activity in a live state that the theme's recreate reaches.
        val activity = Robolectric.buildActivity(CountingActivity::class.java).create().get()
        assertTrue(theme.isDefaultTheme())
        theme.loadTheme("dark")
        // Loading the same theme again must not recreate again: after two loads of "dark",
        // recreated is 1.
        theme.loadTheme("dark")
        assertEquals(1, activity.recreated)
        theme.loadDefaultTheme()
        assertTrue(theme.isDefaultTheme())

        // A text colour attribute pointing at a colour resource, applied below with defStyleAttr
        // 0.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textColor, "@color/zm_v2_txt_desctructive").build()
        val text = TextView(activity)
        val before = text.currentTextColor
        TextViewThemeHelper(text).applyTextAttributes(attrs, 0)
        // The default theme leaves the colours alone.
        assertEquals(before, text.currentTextColor)
        // The helper follows the shared holder's theme, not the local DynamicThemeImpl above. The
        // test therefore loads "dark" on the holder's theme before applying again.
        val holder = ThemeManagerHolder.getInstance()
        holder.init(RuntimeEnvironment.getApplication())
        holder.getDynamicTheme().loadTheme("dark")
        try {
            TextViewThemeHelper(text).applyTextAttributes(attrs, 0)
            // Under a non-default theme, the text colour is taken from the attribute's resource.
            assertEquals(activity.getColor(R.color.zm_v2_txt_desctructive), text.currentTextColor)
        } finally {
            // Restores the default on the shared holder so other tests start from the default
            // theme.
            holder.getDynamicTheme().loadDefaultTheme()
        }
    }

    @Test
    fun accessoriesTellTheirItemAndRowsAreClickable() {
        val changes = ArrayList<Pair<ListItem?, Boolean>>()
        // The listener receives the item that owns the accessory and the new checked value.
        val checkbox = ListAccessory.CheckboxAccessory(onCheckedChangeListener = object : ListItem.OnCheckedChangeListener {
            override fun onCheckedChanged(item: ListItem?, checked: Boolean) {
                changes.add(item to checked)
            }
        })
        val clicks = ArrayList<ListItem>()
        val item = ListItem.ListItemBuilder("Wi-Fi").withSubtitle("On").withLeading(checkbox)
            .withOnClickListener(object : ListItem.OnClickListener {
                override fun onClick(item: ListItem) {
                    clicks.add(item)
                }
            }).build()
        checkbox.checked = true
        // Setting the same value twice is reported only once.
        checkbox.checked = true
        assertEquals(listOf<Pair<ListItem?, Boolean>>(item to true), changes)
        // The checkbox accessory is expected to force its row clickable.
        assertTrue(checkbox.forceClickable)
        // The trailing accessory also reports the built item as its owner, though the builder only
        // set the leading one.
        assertEquals(item, item.trailing.owner)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        val list = ZMPrismTableList(activity)
        // The adapter has to exist before items are added.
        list.initAdapter()
        list.addItems(listOf(item, ListItem("Bluetooth")))
        assertEquals(2, list.getItemList().size)
        // Measuring at 720 wide and at most 1280 high, then laying out, makes the list create both
        // rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        assertEquals(2, list.childCount)
        // Clicking the first row is expected to call the item's own click listener with that item.
        list.getChildAt(0).performClick()
        assertEquals(listOf(item), clicks)
    }

    @Test
    fun textFieldComposesWithItsDecoration() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var cleared = 0
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            // Every parameter is passed explicitly, with a non-empty value so the clear icon is
            // present.
            ZMTextFieldRecomposeLambda(
                modifier = Modifier, value = "abc", onValueChange = {}, onClickClear = { cleared++ },
                hintStr = "Name", labelStr = "Label", supportingStr = "Help", size = TextFieldSize.Medium,
                state = TextFieldState.Focused, variation = TextFieldVariation.Filled, readOnly = false,
                leadingIcon = {}, trailingIcon = {}, prefix = {}, suffix = {},
                visualTransformation = VisualTransformation.None, keyboardOptions = KeyboardOptions.Default,
                keyboardActions = KeyboardActions.Default, singleLine = true, maxLines = 1, minLines = 1,
                interactionSource = MutableInteractionSource(),
            )
        }
        // Running the main looper lets composition, measure and layout finish, so the view gains a
        // height.
        ShadowLooper.idleMainLooper()
        assertNotEquals(0, view.height)
        // While the field holds text, its trailing icon is the clickable clear icon.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Flattens the unmerged semantics tree depth first, with each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The text field node is editable and clickable, so excluding editable nodes leaves the
        // clear icon as the first clickable node.
        val clear = all(root).first {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.EditableText)
        }
        // Invoking the click action directly calls onClickClear, raising cleared to 1.
        clear.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, cleared)
    }
}
