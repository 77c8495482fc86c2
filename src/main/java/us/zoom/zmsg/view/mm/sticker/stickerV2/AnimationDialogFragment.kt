/*
 * Base dialog fragment that can slide itself in from and out to the bottom when a fragment
 * transaction shows or removes it. The slide is off by default and applies only after
 * setAnimationEnabled(true); onCreateAnimation reads the flag each time the transition runs.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

@Suppress("UNUSED")
abstract class AnimationDialogFragment : ZMDialogFragment() {

    /**
     * whether slide animations are used for fragment open and close transitions
     */
    private var animationEnabled = false

    /**
     * Returning null supplies no custom Animation, so the fragment's own slide is skipped for that
     * transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!animationEnabled) {
            return null
        }
        var animation: Animation? = null
        // Entering always loads the slide-in and exiting the slide-out, for open and close alike.
        // Any other transit value, such as TRANSIT_NONE, leaves the result null.
        when (transit) {
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> {
                animation = if (enter) {
                    AnimationUtils.loadAnimation(context, R.anim.zm_slide_in_bottom)
                } else {
                    AnimationUtils.loadAnimation(context, R.anim.zm_slide_out_bottom)
                }
            }
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> {
                animation = if (enter) {
                    AnimationUtils.loadAnimation(context, R.anim.zm_slide_in_bottom)
                } else {
                    AnimationUtils.loadAnimation(context, R.anim.zm_slide_out_bottom)
                }
            }
        }
        return animation
    }

    /**
     * Dialog open/close animation enabled
     *
     * @param enabled enabled
     */
    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    /**
     * Dialog open/close animation enabled
     *
     * @return enabled
     */
    fun isAnimationEnabled(): Boolean {
        return animationEnabled
    }
}
