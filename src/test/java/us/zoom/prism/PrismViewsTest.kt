/*
 * Exercises four prism widgets under Robolectric: a banner, a checkable image, a stepper and a
 * snackbar. Each test drives one widget through its public setters, or clicks child views found by
 * id. It then checks visibility, enabled state, the background drawable or a listener count. The
 * tests share nothing except how the activity field is built, so they can run in any order.
 */
package us.zoom.prism

import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.prism.banner.ZMPrismBannerView
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.snackbar.AccessibleSnackbar
import us.zoom.prism.stepper.ZMPrismStepperView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismViewsTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own activity; setup()
     * moves it through create, start and resume before any widget is built on it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun bannerShowsItsPartsAndDismisses() {
        val banner = ZMPrismBannerView(activity)
        // The setters chain because each returns the banner; a title makes its view visible, while
        // a null message is expected to leave the message view gone.
        banner.setTitle("Saved").setMessage(null).setCheckBoxText("Don't show again")
        val title = banner.findViewById<View>(R.id.prismTitle)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.prismMessage).visibility)
        assertFalse(banner.IsCheckBoxChecked)

        // The sentiment picks the fill colour and the rounded type picks the corner radius; both
        // are read back below from the background GradientDrawable.
        banner.setBannerSentiment(ZMPrismBannerView.SENTIMENT_SUCCESS).setBannerType(ZMPrismBannerView.TYPE_ROUNDED)
        val background = banner.background as GradientDrawable
        assertEquals(activity.getColor(R.color.fill_fill_subtler_success), background.color!!.defaultColor)
        assertEquals(activity.resources.getDimension(R.dimen.dimension_control_radius_lg), background.cornerRadius)

        var dismissed = 0
        // The lambda counts dismiss callbacks, so the assertion can check that one close click
        // fires exactly one.
        banner.dismissListener = ZMPrismBannerView.DismissListener { dismissed++ }
        banner.showCloseButton()
        banner.findViewById<ZMPrismButton>(R.id.prismClose).performClick()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(1, dismissed)

        // The title view was fetched before reset(), so the check below sees reset() hide that
        // same view, along with the close button.
        banner.reset()
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.prismClose).visibility)
    }

    @Test
    fun imageViewChecksAndFitsItsCorners() {
        val image = ZMPrismImageView(activity)
        val changes = ArrayList<Boolean>()
        // Each value the listener delivers is logged, so repeated sets and toggles can be compared
        // against the exact sequence.
        image.setOnCheckedChangeListener { changes.add(it) }
        image.setCheckable(true)
        // Setting true a second time must not notify again, so with the toggle after it the
        // expected log is just true, then false.
        image.isChecked = true
        image.isChecked = true
        image.toggle()
        assertEquals(listOf(true, false), changes)
        // Checking again after the log is compared lets the drawable state and the accessibility
        // state description be read in the checked case.
        image.isChecked = true
        assertTrue(image.drawableState.contains(android.R.attr.state_checked))
        assertEquals("checked", image.stateDescription)

        // Layout gives the view real 40 by 60 bounds, so the requested radius of 100 can be
        // measured against that rect and must come back as 20.
        image.layout(0, 0, 40, 60)
        image.setCornerRadius(100f)
        // No corner can be rounder than half of the shorter side.
        val corner = image.shapeAppearanceModel.topLeftCornerSize.getCornerSize(RectF(0f, 0f, 40f, 60f))
        assertEquals(20f, corner, 0.01f)
    }

    @Test
    fun stepperStopsAtItsBounds() {
        val stepper = ZMPrismStepperView(activity)
        var increments = 0
        stepper.setOnIncrementBtnClickedListener { increments++ }
        stepper.setMinValue(0)
        stepper.setMaxValue(2)
        val plus = stepper.findViewById<ZMPrismButton>(R.id.btnIncrement)
        val minus = stepper.findViewById<ZMPrismButton>(R.id.btnDecrement)
        // The step starts at the minimum of 0, so the decrement button is disabled from the
        // outset.
        assertFalse(minus.isEnabled)
        // Of the three clicks against a maximum of 2, only two land (0 to 1, then 1 to 2). The
        // third neither moves the step nor counts as an increment.
        repeat(3) { plus.performClick() }
        assertEquals(2, stepper.currentStep)
        assertEquals(2, increments)
        assertFalse(plus.isEnabled)
        minus.performClick()
        assertEquals(1, stepper.currentStep)
        assertTrue(plus.isEnabled)
        // reset() returns the step to 0.
        stepper.reset()
        assertEquals(0, stepper.currentStep)
        assertTrue(minus.isEnabled)
    }

    @Test
    fun snackbarKeepsAnIndefiniteDuration() {
        // The snackbar is given a parent that is attached as the activity's content view.
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        @Suppress("DEPRECATION")
        val callback = object : BaseTransientBottomBar.ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {}
            override fun animateContentOut(delay: Int, duration: Int) {}
        }
        val bar = AccessibleSnackbar(parent, View(activity), callback)
        // Switching from LENGTH_INDEFINITE to 3000 milliseconds checks that the setter stores each
        // value exactly as given.
        bar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE
        assertEquals(BaseTransientBottomBar.LENGTH_INDEFINITE, bar.duration)
        bar.duration = 3000
        assertEquals(3000, bar.duration)
    }
}
