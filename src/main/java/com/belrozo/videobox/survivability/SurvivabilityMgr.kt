/*
 * Holds process-wide disaster-mode state and shows the survivability tip UI. setLoginResult should
 * run before setDisasterMode(true), because entering disaster mode reads the stored login result
 * to decide whether to fake a login. Mode changes are pushed to registered listeners in the order
 * they were added, and setting the same mode again notifies nobody. The toast and bottom sheet
 * helpers do nothing for a null activity, and the toast appends a description whose link text
 * opens the learn-more URL.
 */
package com.belrozo.videobox.survivability

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.ZmPTApp
import java.util.regex.Pattern
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.ToastUtils
import us.zoom.videomeetings.R

object SurvivabilityMgr {

    interface DisasterModeListener {
        fun onDisasterModeChanged(inDisasterMode: Boolean)
    }

    private const val BOTTOM_SHEET_TAG = "survivabilityBottomSheetTip"

    // 灾备模式触发登录的情况
    const val UNSET_LOGIN_RESULT = -1L
    const val ZERO_LOGIN_RESULT = 0L

    private var disasterMode = false
    /**
     * Starts unset at -1. Only a value above zero leads to a fake login, and leaving disaster mode
     * keeps the stored value.
     */
    private var loginResult: Long = UNSET_LOGIN_RESULT
    private val listeners: ArrayList<DisasterModeListener> = ArrayList()

    @JvmStatic
    private fun clearState() {
    }

    @JvmStatic
    fun setLoginResult(loginResult : Long) {
        this.loginResult = loginResult
    }

    @JvmStatic
    fun isDisasterMode(): Boolean = disasterMode

    @JvmStatic
    fun setDisasterMode(inDisasterMode: Boolean) {
        // An unchanged mode returns early, so listeners only hear real transitions.
        if (disasterMode == inDisasterMode) {
            return
        }

        disasterMode = inDisasterMode
        if (disasterMode) {
            // Example: a stored result of 5 triggers fakeLoginForDisasterMode(5) before listeners
            // run, while -1 or 0 skips it.
            if ((loginResult ?: ZERO_LOGIN_RESULT) > ZERO_LOGIN_RESULT) {
                PTUI.getInstance().fakeLoginForDisasterMode(loginResult!!)
            }
        }

        for (listener in listeners) {
            listener.onDisasterModeChanged(inDisasterMode)
        }
    }

    @JvmStatic
    fun addListener(listener: DisasterModeListener) {
        // Duplicate registrations are ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: DisasterModeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun showSurvivabilityToast(context: ZMActivity?) {
        context ?: return

        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.zm_survivability_meeting_tip_753659))
            .append(", ")
        var linkUrl = ZmPTApp.getInstance().commonApp.survivabilityModeLearnMoreLink
        // The toast text reads as the tip, a comma and a space, then the learn-more description.
        builder.append(buildTipView(context, linkUrl))
        ToastUtils.show(context, builder)
    }

    @JvmStatic
    fun showBottomSheetTip(context: ZMActivity?) {
        context ?: return
        val bottomSheetTip = SurvivabilityBottomSheetTip()
        bottomSheetTip.show(context.supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    fun buildTipView(context: Activity, learnMoreUrl: String): CharSequence {
        val spanned: CharSequence
        val learnMore = context.getString(R.string.zm_survivability_meeting_tip_learn_more_753659)
        val learnMoreDescription = context.getString(R.string.zm_survivability_meeting_tip_learn_more_description_753659)
        val builder = SpannableStringBuilder(learnMoreDescription)
        applySpan(
            builder, learnMoreDescription, learnMore, context.getColor(R.color.text_text_primary)
        ) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreUrl)))
        }

        spanned = builder

        return spanned
    }

    private fun applySpan(
        builder: SpannableStringBuilder,
        description: String, subString: String,
        subsequentColor: Int,
        listener: () -> Unit
    ) {
        // The link text is compiled as a regular expression, and every match in the description
        // gets its own clickable span that runs listener; if nothing matches, the text stays
        // plain.
        val pattern = Pattern.compile(subString)
        val matcher = pattern.matcher(description)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val linkClickSpan = LinkClickSpan(listener, subsequentColor)
            // 为匹配到的子字符串设置可点击的 ClickableSpan
            builder.setSpan(
                linkClickSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
