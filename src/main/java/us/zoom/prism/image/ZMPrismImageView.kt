/*
 * A shapeable image view that adds an optional checkable and checked state, theme-aware background
 * and image resources, per-corner rounding, and accessibility state. The constructor hands the XML
 * attributes to the background, image, state-description and corner helpers, then reads checkable
 * and checked. Toggling checked notifies the listener and refreshes the drawable state. On API 30+
 * it also regenerates the state description unless a caller set one. SavedState keeps the checked
 * flag across restores, and size changes feed the corner helper, whose listener rebuilds the
 * shape.
 */
package us.zoom.prism.image

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import us.zoom.prism.accessibility.AccessibilityHelper
import us.zoom.prism.common.ColorScheme
import us.zoom.prism.common.DrawableStateSets
import us.zoom.prism.common.OnCheckedChangeListener
import us.zoom.prism.common.StateDescriptionHelper
import us.zoom.prism.dynamictheme.ImageResourceHelper
import us.zoom.prism.dynamictheme.ViewBackgroundHelper
import us.zoom.prism.shape.RoundCornerHelper
import us.zoom.videomeetings.R

open class ZMPrismImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr), Checkable {

    /**
     * Whether the view acts as a toggle. It drives the checkable drawable state and whether a
     * state description is generated.
     */
    private var checkable: Boolean = false
    private var checked: Boolean = false
    /**
     * Text set through setStateDescription. While it is non-null, the generated checked/unchecked
     * text is suppressed.
     */
    private var customStateDescription: CharSequence? = null

    private val backgroundHelper = ViewBackgroundHelper(this)
    private val imageResourceHelper = ImageResourceHelper(this)
    /**
     * The callback goes to updateCorners: true asks for a recalculation against the current size,
     * and false applies the helper's corner values to the shape.
     */
    private var roundHelper: RoundCornerHelper = RoundCornerHelper().apply {
        setListener { hasAdjustRadius -> updateCorners(hasAdjustRadius) }
    }
    private val stateDescriptionStrategy: StateDescriptionHelper
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var accessibilityClickRole: String? = null

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        imageResourceHelper.applyAttributes(attrs, defStyleAttr)
        stateDescriptionStrategy = StateDescriptionHelper(
            this,
            attrs,
            defStyleAttr,
            0,
        )
        // Read after stateDescriptionStrategy is assigned, because setCheckable and setChecked
        // reach it through the state-description refresh.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismImageView,
            defStyleAttr,
            0
        ).also { a ->
            setCheckable(a.getBoolean(R.styleable.ZMPrismImageView_android_checkable, false))
            setChecked(a.getBoolean(R.styleable.ZMPrismImageView_android_checked, false))
            a.recycle()
        }
        accessibilityClickRole = AccessibilityHelper.resolveClickRole(
            context,
            attrs,
            defStyleAttr,
            0,
        )
        // Width and height are still 0 during construction, so a size-based recalculation
        // requested now is skipped by updateCorners and left to onSizeChanged.
        roundHelper.applyAttributes(context, attrs, defStyleAttr, 0)
    }


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved for the states merged below. A checked, checkable view
        // fills both, and an unchecked checkable one fills only the first.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isCheckable()) {
            mergeDrawableStates(drawableState, DrawableStateSets.provider.getCheckableState())
        }
        if (isChecked()) {
            mergeDrawableStates(drawableState, DrawableStateSets.provider.getCheckedState())
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        AccessibilityNodeInfoCompat.wrap(info).also { nodeInfo ->
            nodeInfo.isCheckable = checkable
            nodeInfo.isChecked = isChecked()
            nodeInfo.isClickable = isClickable
            // The role is set only when the view really handles clicks. A null or empty role
            // leaves the platform default.
            if (!accessibilityClickRole.isNullOrEmpty() && isClickable && hasOnClickListeners()) {
                nodeInfo.roleDescription = accessibilityClickRole
            }
        }
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not built by onSaveInstanceState here, null included, goes straight to the
        // superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restoring through setChecked also fires the listener and refreshes the drawable state
        // when the value differs.
        setChecked(state.isChecked())
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass has no state, nothing is saved and the checked flag is lost.
        val superState = super.onSaveInstanceState() ?: return null
        val ss = SavedState(superState)
        ss.setChecked(isChecked())
        return ss
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundHelper.updateSize(w, h)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setImageResource(resId: Int) {
        imageResourceHelper.setImageResource(resId = resId)
    }

    /**
     * Null clears the caller's text and falls back to the generated description. Any other value,
     * even an empty string, is shown as given and blocks the generated one.
     */
    override fun setStateDescription(stateDescription: CharSequence?) {
        customStateDescription = stateDescription
        if (stateDescription == null) {
            updateStateDescription()
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    fun isCheckable(): Boolean = checkable

    fun getAccessibilityClickRole(): String? {
        return accessibilityClickRole
    }

    fun setAccessibilityClickRole(role: String?) {
        accessibilityClickRole = role
    }

    fun setCheckable(checkable: Boolean) {
        // The drawable state is refreshed only on a real change, but the state description is
        // refreshed on every call.
        if (this.checkable != checkable) {
            this.checkable = checkable
            refreshDrawableState()
        }
        refreshStateDescription()
    }

    override fun setChecked(checked: Boolean) {
        // The listener fires only on an actual change, so repeated setChecked(true) calls notify
        // once.
        if (this.checked != checked) {
            this.checked = checked
            onCheckedChangeListener?.onCheckedChanged(checked)
            refreshDrawableState()
        }
        if (isCheckable()) {
            updateStateDescription()
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setCornerRadius(radius: Float) {
        roundHelper.setCornerRadius(radius)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        roundHelper.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
    }

    fun setStateDescriptionStrategy(strategy: ColorScheme) {
        stateDescriptionStrategy.setStrategy(strategy)
        refreshStateDescription()
    }

    private fun refreshStateDescription() {
        // State descriptions exist only from API 30. Null makes a checkable view regenerate its
        // text, and an empty string blanks it for a non-checkable one. Both go through
        // setStateDescription, so they also discard any customStateDescription.
        if (Build.VERSION.SDK_INT >= 30) {
            setStateDescription(if (isCheckable()) null else "")
        }
    }

    private fun updateStateDescription() {
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        if (customStateDescription != null) {
            return
        }

        // Calling super directly leaves customStateDescription null, so later checked changes keep
        // regenerating the text.
        super.setStateDescription(stateDescriptionStrategy.getStateDescription(isChecked()))
    }

    private fun updateCorners(hasAdjustRadius: Boolean) {
        if (hasAdjustRadius) {
            if (width > 0 && height > 0) {
                roundHelper.updateSize(width, height)
            }
        } else {
            // All four corners use the rounded family with the helper's current values, replacing
            // any previous shape model.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, roundHelper.getTopLeftCorner())
                .setTopRightCorner(CornerFamily.ROUNDED, roundHelper.getTopRightCorner())
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundHelper.getBottomLeftCorner())
                .setBottomRightCorner(CornerFamily.ROUNDED, roundHelper.getBottomRightCorner())
                .build()
        }
    }

    class SavedState : AbsSavedState {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        private var checked = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : this(source, null)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // 1 means checked and any other value means unchecked. The flag is read after the
            // superclass data, the same order writeToParcel uses.
            checked = source.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        fun isChecked(): Boolean {
            return checked
        }

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }
    }

}
