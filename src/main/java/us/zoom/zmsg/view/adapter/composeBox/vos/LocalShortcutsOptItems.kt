/*
 * Lists the built-in compose-box shortcut options, each holding an OptItem built from a numeric
 * type code, a string resource and a drawable resource. The companion maps a type code back to its
 * constant and picks between the two video options. Declaration order is the order in which
 * ShortcutMapper.addDefaultShortcuts adds them, since it walks values().
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

import kotlin.jvm.JvmStatic
import us.zoom.videomeetings.R

/**
 * The first OptItem argument is the type code that fromType reads back.
 */
enum class LocalShortcutsOptItems(@Transient val optItem: OptItem?) {
    CAMERA(
        OptItem(
            3,
            R.string.zm_mm_opt_camera,
            R.drawable.zm_mm_opt_panel_camera_icon_big
        )
    ),
    PHOTO(
        OptItem(
            2,
            R.string.zm_mm_opt_photo,
            R.drawable.zm_mm_opt_panel_pic_icon
        )
    ),
    FILE(
        OptItem(9, R.string.zm_mm_opt_file, R.drawable.zm_mm_opt_panel_file_icon)
    ),
    GIF(
        OptItem(10, R.string.zm_mm_opt_gif, R.drawable.zm_mm_opt_panel_gif_icon)
    ),
    /**
     * VIDEO_CALL, VIDEO_MEETING and INVITE_TO_MEETING share one drawable and differ in type code
     * and label.
     */
    VIDEO_CALL(
        OptItem(
            4,
            R.string.zm_mm_opt_video_call,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    
    VIDEO_MEETING(
        OptItem(
            5,
            R.string.zm_btn_video_meet_272402,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    
    PHONE_CALL(
        OptItem(
            6,
            R.string.zm_btn_audio_call_and_pbx_call,
            R.drawable.zm_mm_opt_panel_voicecall_icon
        )
    ),
    AUDIO_CALL(
        OptItem(
            7,
            R.string.zm_btn_audio_meet_272402,
            R.drawable.zm_mm_opt_panel_audio_meet_icon
        )
    ),
    VIDEO_MESSAGE(
        OptItem(
            8,
            R.string.zm_mm_opt_record_video_359510,
            R.drawable.zm_mm_opt_panel_record_video_icon
        )
    ),
    INVITE_TO_MEETING(
        OptItem(
            11,
            R.string.zm_mm_opt_invite_to_meeting_66217,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    CUSTOM(
        OptItem(
            65535,
            R.string.zm_mm_opt_customize,
            R.drawable.zm_mm_opt_panel_custom_icon
        )
    ),
    /**
     * Passes 0 for both resource arguments, unlike every other entry.
     */
    SCREEN_SHARE(
        OptItem(
            12,
            0,
            0
        )
    ),
    SMS_TEMPLATE(
        OptItem(
            13,
            R.string.zm_mm_opt_sms_template_565871,
            R.drawable.zm_mm_opt_panel_sms_template_icon
        )
    );
    
    companion object {
        
        // 根据是否有拨打电话权限返回视频的类型图标
        @JvmStatic
        fun getVideoShortcutAccording2Phone(canMakePhoneCall: Boolean): OptItem? {
            // For example, true returns the type 4 item of VIDEO_CALL and false returns the type 5
            // item of VIDEO_MEETING.
            return if (canMakePhoneCall) VIDEO_CALL.optItem else VIDEO_MEETING.optItem
        }

        /**
         * Maps by explicit branches rather than searching values(), so a new constant is
         * unreachable here until it gets its own branch. Each code from 2 to 13, plus 65535,
         * matches once. Any other code, such as 0, 1 or 14, returns null, which
         * ShortcutMapper.addShortcutByType treats as nothing to add.
         */
        fun fromType(type: Int): LocalShortcutsOptItems? {
            return when(type) {
                2 -> {
                    PHOTO
                }
                3 -> {
                    CAMERA
                }
                4 -> {
                    VIDEO_CALL
                }
                5 -> {
                    VIDEO_MEETING
                }
                7 -> {
                    AUDIO_CALL
                }
                6 -> {
                    PHONE_CALL
                }
                11 -> {
                    INVITE_TO_MEETING
                }
                9 -> {
                    FILE
                }
                10 -> {
                    GIF
                }
                8 -> {
                    VIDEO_MESSAGE
                }
                12 -> {
                    SCREEN_SHARE
                }
                13 -> {
                    SMS_TEMPLATE
                }
                65535 -> {
                    CUSTOM
                }
                else -> {
                    null
                }
            }
        }
    }
}
