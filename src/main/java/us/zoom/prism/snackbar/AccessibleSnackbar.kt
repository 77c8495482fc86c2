/*
 * Extends Material's transient bottom bar so that how long it stays on screen follows the device's
 * accessibility settings. Both constructors end in the four-argument one, which fetches the
 * AccessibilityManager that getDuration needs. getDuration starts from the base duration and
 * leaves an indefinite one as it is. From Q onward it asks the system for a recommended timeout.
 * Earlier releases switch to a fixed 10-second timeout, but only when a subclass sets
 * touchExploring and touch exploration is on.
 */
package us.zoom.prism.snackbar

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * A [BaseTransientBottomBar] that creates a timeout based on if talkback is enabled or not.
 */
internal open class AccessibleSnackbar : BaseTransientBottomBar<AccessibleSnackbar> {

    constructor(
        parent: ViewGroup,
        content: View,
        contentViewCallback: ContentViewCallback,
    ) : this(parent.context, parent, content, contentViewCallback)

    constructor(
        context: Context,
        parent: ViewGroup,
        content: View,
        contentViewCallback: ContentViewCallback,
    ) : super(context, parent, content, contentViewCallback) {
        accessibilityManager = parent.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override fun getDuration(): Int {
        val baseDuration = super.getDuration()
        // An indefinite bar must stay indefinite; passing it on would turn it into a finite,
        // adjusted timeout.
        if (baseDuration == BaseTransientBottomBar.LENGTH_INDEFINITE) return baseDuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Controls are added to the content flags only when touchExploring is set, so the
            // system can grant an interactive bar more time than a text-and-icon one.
            val feedbackType =
                (if (touchExploring) AccessibilityManager.FLAG_CONTENT_CONTROLS else 0) or
                    AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
            return accessibilityManager.getRecommendedTimeoutMillis(baseDuration, feedbackType)
        }
        return if (touchExploring && accessibilityManager.isTouchExplorationEnabled) {
            TOUCH_EXPLORATION_TIMEOUT
        } else {
            baseDuration
        }
    }

    companion object {
        /**
         * Duration in milliseconds used before Q while touch exploration is enabled. Q and later use
         * [AccessibilityManager.getRecommendedTimeoutMillis] instead.
         */
        private const val TOUCH_EXPLORATION_TIMEOUT = 10000
    }

    /**
     * Has no initializer; it is assigned in the secondary constructor's body, which both
     * constructors reach.
     */
    private val accessibilityManager: AccessibilityManager

    /**
     * Requests a timeout that leaves room for interaction when accessibility services are in use.
     */
    protected var touchExploring = false
}
