/*
 * A sticker the user picked, by its file id.
 */
package us.zoom.zmsg.sticker

data class StickerEvent(val fileId: String)
