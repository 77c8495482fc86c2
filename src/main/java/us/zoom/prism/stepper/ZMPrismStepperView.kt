/*
 * Keeps an integer counter driven by a decrement and an increment button. A click changes
 * currentStep only while that button is enabled, then notifies the matching listener and
 * recomputes both buttons against whichever bounds are set. Bounds are optional: each has a flag,
 * and reset clears both flags and enables both buttons. setInitialStep moves the counter without
 * touching the buttons, so call it before setMinValue and setMaxValue if their enabled states
 * should match the new step.
 */
package us.zoom.prism.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismStepprtLayoutBinding

/**
 * Stepper view with a decrement and an increment button
 * currently don't support tap and hold event
 * basic API for this component:
 *  1. [setOnDecrementBtnClickedListener] get triggered when decrementButton is clicked
 *  2. [setOnIncrementBtnClickedListener] get triggered when incrementButton is clicked
 *  3. [reset] reset current view to initial state
 */

internal class ZMPrismStepperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.ZMPrismStepperViewStyle
) : ZMPrismFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only while maxValueSet is true, and minValue only while minValueSet is true; otherwise
     * updateButtons ignores them.
     */
    private var maxValue: Int = 0
    private var minValue: Int = 0

    private var minValueSet = false
    private var maxValueSet = false

    private var onIncrementListener: (() -> Unit)? = null
    private var onDecrementListener: (() -> Unit)? = null
    private val decrementButton: ZMPrismButton
    private val incrementButton: ZMPrismButton
    /**
     * Not clamped here; it stays within the bounds only because the buttons are disabled at them.
     */
    var currentStep = 0
        private set

    init {
        val binding = ZmPrismStepprtLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        )
        decrementButton = binding.btnDecrement
        incrementButton = binding.btnIncrement
        decrementButton.setOnClickListener { onDecrementClicked(it) }
        incrementButton.setOnClickListener { onIncrementClicked(it) }
    }

    private fun onDecrementClicked(view: View) {
        // updateButtons runs even when the button is disabled, so a stale state is corrected
        // either way.
        if (decrementButton.isEnabled) {
            // The step changes before the listener runs, so the listener reads the new value.
            currentStep--
            onDecrementListener?.invoke()
        }
        updateButtons()
    }

    private fun onIncrementClicked(view: View) {
        if (incrementButton.isEnabled) {
            currentStep++
            onIncrementListener?.invoke()
        }
        updateButtons()
    }

    /**
     * max value for this stepper view
     * disable incrementButton once stepper.currentStep == maxValue
     */
    fun setMaxValue(value: Int) {
        maxValue = value
        maxValueSet = true
        // Example: with currentStep at 3, setMaxValue(3) disables increment and setMaxValue(5)
        // enables it.
        incrementButton.isEnabled = currentStep < value
    }

    /**
     * min value for this stepper view
     * disable decrementButton once stepper.currentStep == minValue
     */
    fun setMinValue(value: Int) {
        minValue = value
        minValueSet = true
        decrementButton.isEnabled = currentStep > value
    }

    /**
     * A button whose bound is unset keeps its last state. Example: with min 0 and step 1, one
     * decrement gives step 0 and disables decrement.
     */
    private fun updateButtons() {
        if (maxValueSet) {
            incrementButton.isEnabled = currentStep < maxValue
        }
        if (minValueSet) {
            decrementButton.isEnabled = currentStep > minValue
        }
    }

    /**
     * reset min/max values to initial state
     * currentStep -> 0
     * Both decrementButton and incrementButton -> enabled
     * minimum/maximum values -> invalid
     */
    fun reset() {
        currentStep = 0
        decrementButton.isEnabled = true
        incrementButton.isEnabled = true
        maxValueSet = false
        minValueSet = false
    }

    /**
     * This is a manual override; once the matching bound is set, the next click's updateButtons
     * overwrites it.
     */
    fun setDecrementEnabled(enable: Boolean) {
        decrementButton.isEnabled = enable
    }

    fun setIncrementEnabled(enable: Boolean) {
        incrementButton.isEnabled = enable
    }

    fun setInitialStep(value: Int) {
        currentStep = value
    }

    /**
     * Replaces any earlier listener; only one of each kind is kept.
     */
    fun setOnDecrementBtnClickedListener(listener: () -> Unit) {
        onDecrementListener = listener
    }

    fun setOnIncrementBtnClickedListener(listener: () -> Unit) {
        onIncrementListener = listener
    }

}
