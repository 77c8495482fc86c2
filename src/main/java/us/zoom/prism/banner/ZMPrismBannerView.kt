/*
 * Shows a banner strip whose icon, title, message, check box, action button and close button come
 * from an inflated layout and are shown or hidden by the setters. Setters return the view so calls
 * can be chained, and each text setter hides its child when given null or empty text. Background
 * colour and corner radius live in one ZMPrismRoundedDrawable created at construction.
 * setBannerSentiment and setBannerType both change it and need it still in place. dismiss, show
 * and the close button only toggle visibility or detach the view, then notify dismissListener;
 * reset hides every optional part again.
 */
package us.zoom.prism.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.annotation.AnnotationRetention
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.checkbox.ZMPrismCheckBox
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.ThemeColorProvider
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.log.ThemeLogger
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismBannerLayoutBinding

/**
 * ZMPrismBannerView is a view class representing a banner.
 * It provides customizable appearance and behavior options such as banner type, sentiment, title, message, close button, and action button.
 *
 * Usage:
 * Create an instance of ZMPrismBannerView in your layout XML file or programmatically. Customize the banner's appearance
 * and behavior using the provided methods and properties.
 *
 */
public class ZMPrismBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Sentiment values pick the icon and fill colour in setBannerSentiment, and type values pick
     * the corner radius in setBannerType. The two groups share the numbers 0 and 1, so only the
     * BannerSentiment and BannerType annotations keep them apart at call sites.
     */
    companion object {
        private const val TAG = "ZMPrismBannerView"

        const val SENTIMENT_NEUTRAL = 0
        const val SENTIMENT_SUCCESS = 1
        const val SENTIMENT_WARNING = 2
        const val SENTIMENT_DANGER = 3
        const val TYPE_SQUARE = 0
        const val TYPE_ROUNDED = 1
    }

    /**
     * Bound once in init from the inflated layout and never reassigned; every setter works on
     * these children.
     */
    private val iconView: ZMPrismImageView
    private val titleView: ZMPrismTextView
    private val messageView: ZMPrismTextView
    private val closeButton: ZMPrismButton
    private val checkBox: ZMPrismCheckBox
    private val actionButton: ZMPrismButton

    /**
     * Holds the last type accepted by setBannerType. It stays TYPE_SQUARE if that call returned
     * early because the background was not a ZMPrismRoundedDrawable.
     */
    @BannerType
    var bannerType = TYPE_SQUARE
        private set
    /**
     * Called at the end of dismiss(Boolean), after the banner is hidden or removed, so the close
     * button's default handler notifies it too.
     */
    var dismissListener: DismissListener? = null

    init {
        // attachToRoot is true, so the layout's views become children of this frame layout and the
        // binding fields point at those children.
        val binding: ZmPrismBannerLayoutBinding =
            ZmPrismBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        iconView = binding.prismIcon
        titleView = binding.prismTitle
        messageView = binding.prismMessage
        closeButton = binding.prismClose
        checkBox = binding.prismCheckBox
        actionButton = binding.prismAction

        // Starts neutral with no radius set here. Both the sentiment and type setters check for
        // this drawable type, so a background replaced from outside turns them into logged no-ops.
        background = ZMPrismRoundedDrawable().apply {
            setColor(
                ThemeColorProvider.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_neutral
                )
            )
        }
        // Makes the banner consume touches itself. Accessibility still drops the click unless a
        // listener is set; see onInitializeAccessibilityNodeInfo.
        isClickable = true
    }

    public val IsCheckBoxChecked: Boolean
        get() {
            // A hidden check box always reads false, whatever its checked state.
            return if (checkBox.visibility == VISIBLE) {
                checkBox.isChecked()
            } else {
                false
            }
        }

    /**
     * Hides rather than detaches, so show() can bring the banner back.
     */
    public fun dismiss() {
        dismiss(false)
    }

    public fun setMessage(message: CharSequence?): ZMPrismBannerView {
        // Null and empty both collapse the message; for example, setMessage("") sets it to GONE so
        // it takes no space.
        messageView.setVisibility(if (message.isNullOrEmpty()) GONE else VISIBLE)
        messageView.setText(message)
        return this
    }

    public fun setTitle(title: CharSequence?): ZMPrismBannerView {
        titleView.setVisibility(if (title.isNullOrEmpty()) GONE else VISIBLE)
        titleView.setText(title)
        return this
    }

    /**
     * Sets the sentiment of the banner.
     *
     * @return The ZMPrismBannerView.
     */
    public fun setBannerSentiment(@BannerSentiment sentiment: Int): ZMPrismBannerView {
        // Local copy so the smart cast below holds for the whole method.
        val background = background
        if (background !is ZMPrismRoundedDrawable) {
            ThemeLogger.e(
                TAG,
                "[setBannerSentiment] The container background should be ZMPrismRoundedDrawable."
            )
            return this
        }
        background.apply {
            // Each branch sets the icon and the matching subtle fill colour on the same drawable,
            // so colour and icon always change together.
            when (sentiment) {
                SENTIMENT_SUCCESS -> {
                    this@ZMPrismBannerView.iconView.setImageResource(R.drawable.zm_prism_banner_success_icon)
                    setColor(
                        ThemeColorProvider.getInstance().getColor(
                            context,
                            R.color.fill_fill_subtler_success
                        )
                    )
                }

                SENTIMENT_WARNING -> {
                    iconView.setImageResource(R.drawable.zm_prism_banner_warning_icon)
                    setColor(
                        ThemeColorProvider.getInstance().getColor(
                            context,
                            R.color.fill_fill_subtler_warning
                        )
                    )
                }

                SENTIMENT_DANGER -> {
                    iconView.setImageResource(R.drawable.zm_prism_banner_danger_icon)
                    setColor(
                        ThemeColorProvider.getInstance().getColor(
                            context,
                            R.color.fill_fill_subtler_error
                        )
                    )
                }

                SENTIMENT_NEUTRAL -> {
                    iconView.setImageResource(R.drawable.zm_prism_banner_information_icon)
                    setColor(
                        ThemeColorProvider.getInstance().getColor(
                            context,
                            R.color.fill_fill_subtler_neutral
                        )
                    )
                }

                else -> {
                    iconView.setImageResource(R.drawable.zm_prism_banner_information_icon)
                    setColor(
                        ThemeColorProvider.getInstance().getColor(
                            context,
                            R.color.fill_fill_subtler_neutral
                        )
                    )
                }
            }
        }
        return this
    }

    public fun showCloseButton(): ZMPrismBannerView {
        // Passing null installs the default handler, which dismisses by hiding and keeps the view
        // attached.
        return setCloseListener(null)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val compat = AccessibilityNodeInfoCompat.wrap(info)
        // With no click listener on the banner, the clickable flag from init would make
        // accessibility services announce a click that does nothing. So the clickable state and
        // the click action are stripped.
        if (!hasOnClickListeners()) {
            compat.setClickable(false)
            compat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }

    public fun setTitleRes(@StringRes titleRes: Int): ZMPrismBannerView {
        val title: CharSequence = context.getText(titleRes)
        return setTitle(title)
    }

    /**
     * Sets the close listener of the banner.
     *
     * @return The ZMPrismBannerView.
     */
    public fun setCloseListener(closeListener: View.OnClickListener?): ZMPrismBannerView {
        // Any call reveals the close button. A custom listener replaces the default dismiss
        // entirely, so it must hide the banner itself if that is wanted.
        closeButton.setVisibility(VISIBLE)
        if (closeListener != null) {
            closeButton.setOnClickListener(closeListener)
        } else {
            closeButton.setOnClickListener { v ->
                onCloseClicked(v)
            }
        }
        return this
    }

    private fun onCloseClicked(v: View) {
        dismiss(false)
    }

    public fun setActionText(
        textRes: Int,
        listener: View.OnClickListener?
    ): ZMPrismBannerView {
        val actionText: CharSequence? = context.getText(textRes)
        return setActionText(actionText, listener)
    }

    public fun setActionText(
        actionText: CharSequence?,
        actionListener: OnClickListener?
    ): ZMPrismBannerView {
        // Null or empty text hides the button and drops its listener; reset relies on this to
        // clear it.
        if (actionText.isNullOrEmpty()) {
            actionButton.setVisibility(GONE)
            actionButton.setOnClickListener(null)
            return this
        }

        actionButton.setVisibility(VISIBLE)
        actionButton.setText(actionText)
        actionButton.setOnClickListener(actionListener)
        return this
    }

    /**
     * Sets the message of the banner.
     *
     * @return The ZMPrismBannerView.
     */
    public fun setMessageRes(messageRes: Int): ZMPrismBannerView {
        val message: CharSequence = context.getText(messageRes)
        return setMessage(message)
    }

    public fun reset() {
        setTitle(null)
        setMessage(null)
        setCheckBoxText(null)
        // The cast selects the CharSequence overload rather than the resource-id one.
        setActionText(null as CharSequence?, null)
        hideCloseButton()
    }

    public fun setCheckBoxText(text: CharSequence?): ZMPrismBannerView {
        checkBox.setText(text)
        checkBox.setVisibility(if (text.isNullOrEmpty()) GONE else VISIBLE)
        // Every new text clears the tick, so a reused banner never starts checked.
        checkBox.setChecked(false)
        return this
    }

    /**
     * Sets the type of the banner.
     *
     * @return The ZMPrismBannerView.
     */
    public fun setBannerType(@BannerType bannerType: Int): ZMPrismBannerView {
        val background = background
        if (background !is ZMPrismRoundedDrawable) {
            ThemeLogger.e(
                TAG,
                "[setBannerType] The container background should be ZMPrismRoundedDrawable."
            )
            return this
        }
        // Stored before the radius is applied. A value other than the two constants is kept but
        // leaves the current radius unchanged.
        this.bannerType = bannerType
        background.apply {
            when (bannerType) {
                TYPE_SQUARE -> setCornerRadius(0.0f)
                TYPE_ROUNDED -> setCornerRadius(
                    context.resources.getDimension(
                        R.dimen.dimension_control_radius_lg
                    )
                )
            }
        }
        return this
    }

    /**
     * Dismisses the banner.
     *
     * @param removeView Whether to remove the view.
     */
    public fun dismiss(removeView: Boolean) {
        // With removeView true the banner leaves its parent and must be re-added to appear again.
        // With false it stays in place as GONE until show(). With no ViewGroup parent, removal is
        // skipped but the listener still fires.
        if (removeView) {
            val p = parent
            if (p is ViewGroup) {
                p.removeView(this)
            }
        } else {
            setVisibility(GONE)
        }
        // Read once into a local so the null check and the call use the same listener.
        val l = dismissListener
        if (l != null) {
            l.onDismiss(this)
        }
    }

    /**
     * Hides the close button of the banner.
     *
     * @return The ZMPrismBannerView.
     */
    public fun hideCloseButton(): ZMPrismBannerView {
        closeButton.setVisibility(GONE)
        return this
    }

    public fun setCheckBoxTextRes(
        @StringRes textRes: Int
    ): ZMPrismBannerView {
        val text: CharSequence = context.getText(textRes)
        return setCheckBoxText(text)
    }

    /**
     * Only restores visibility; content and the close button keep whatever the setters last left.
     */
    public fun show() {
        setVisibility(VISIBLE)
    }

    /**
     * Interface for listening to banner dismiss events.
     */
    public fun interface DismissListener {
        /**
         * Receives the banner that was dismissed, so one listener can serve several banners.
         */
        public fun onDismiss(banner: ZMPrismBannerView)
    }

    @IntDef(SENTIMENT_NEUTRAL, SENTIMENT_DANGER, SENTIMENT_WARNING, SENTIMENT_SUCCESS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerSentiment
    @IntDef(TYPE_SQUARE, TYPE_ROUNDED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerType
}
