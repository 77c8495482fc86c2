/*
 * Turns a wrapped action into what an action sheet row shows: a label resolved from string
 * resources, an icon and, for one style, a text color. The action is stored once, exposed publicly
 * through getAction and to subclasses through getBaseAction. Several styles format the action
 * info's title into their label, so the title must be set before getLabel is called.
 * FormattedTextStyle takes any string resource plus optional format arguments for rows without a
 * dedicated style.
 */
package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import us.zoom.uicommon.model.ActionIcons
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.actionsheet.action.BaseSheetAction
import us.zoom.zapp.customview.actionsheet.data.ZRAppSheetActionInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

sealed class SheetTextStyle : SheetStyle {

    private val action: TitleBarAction

    private constructor(action: TitleBarAction) {
        this.action = action
    }

    override fun getAction(): TitleBarAction {
        return action
    }

    protected fun getBaseAction(): TitleBarAction {
        return action
    }


    class OpenAppTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            val info = this.getBaseAction().getInfo()
            // The action's info must be a ZRAppSheetActionInfo; any other info type makes this
            // cast throw ClassCastException.
            val appName = (info as ZRAppSheetActionInfo).getAppName()
            // With no app name, the label falls back to the generic string that takes no argument.
            if (appName != null) {
                return context.getString(
                    R.string.zm_zr_open_zoom_app_on_zr_name_438588,
                    appName
                )
            }
            return context.getString(R.string.zm_zr_open_zoom_app_on_zr_438588)
        }

        override fun getIconRes(): Int? = 0
    }

    class StartMeetingTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            return context.getString(
                R.string.zm_zapp_start_meeting_341906
            )
        }

        override fun getIconRes(): Int {
            return ActionIcons.START_MEETING
        }
    }

    class ShareAppTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            // The action info's title fills the string's format placeholder, so a title
            // "Whiteboard" appears inside the share label.
            return context.getString(
                R.string.zm_zapp_share_app_341906,
                getBaseAction().getInfo().title
            )
        }

        override fun getIconRes(): Int {
            return ActionIcons.SHARE_APP
        }
    }

    class RefreshAppTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            return context.getString(
                R.string.zm_zapp_refresh_app_341906,
                getBaseAction().getInfo().title
            )
        }

        override fun getIconRes(): Int {
            return ActionIcons.REFRESH_APP
        }
    }

    class RemoveAppTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            return context.getString(
                R.string.zm_zapp_cloase_app_341906,
                getBaseAction().getInfo().title
            )
        }

        override fun getIconRes(): Int {
            return ActionIcons.CLOSE_APP
        }

        /**
         * This is the only style here that overrides the text color, marking removal with the
         * destructive color resource.
         */
        override fun getTextColorRes(): Int {
            return R.color.zm_v2_txt_desctructive
        }

    }

    class CloseTextStyle(action: BaseSheetAction) : SheetTextStyle(action) {

        override fun getLabel(context: Context): String {
            return context.getString(
                R.string.zm_btn_close
            )
        }

    }

    /**
     * This style accepts any TitleBarAction, while the other styles require a BaseSheetAction.
     */
    class FormattedTextStyle(

        action: TitleBarAction,

        private val textResId: Int
    ) : SheetTextStyle(action) {

        /**
         * Stays null when the primary constructor is used, which sends getLabel to the plain
         * getString branch.
         */
        private var formatArgs: Array<Any?>? = null

        /**
         * A call with only two arguments resolves to the primary constructor instead. This
         * constructor copies the varargs into a fresh array, so the caller's array can't change
         * the label later.
         */
        constructor(
            action: TitleBarAction,
            textResId: Int,

            vararg formatArgs: Any?

        ) : this(action, textResId) {
            this.formatArgs = arrayOf(*formatArgs)
        }



        /**
         * For example, args ["Room 1"] give getString(textResId, "Room 1"), while null args give
         * getString(textResId).
         */
        override fun getLabel(context: Context): String {
            return formatArgs?.let { args ->
                context.getString(textResId, *args)
            } ?: context.getString(textResId)
        }



    }

}
