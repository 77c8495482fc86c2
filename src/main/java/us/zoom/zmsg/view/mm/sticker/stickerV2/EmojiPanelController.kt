/*
 * Controls an emoji panel of the compose box: showing and hiding it, its root view, padding and
 * touch handling.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.view.View

interface EmojiPanelController {
    fun onPanelClosed()
    fun getRoot(): View
    fun setDisallowActivityTouch(disallowControlActivityTouch: Boolean)
    fun setBottomPadding(height: Int)
    fun hasData(): Boolean
    fun isShown(): Boolean
    fun hide()
    fun show()
}
