package us.zoom.zmsg.fragment.composebox

import us.zoom.zmsg.sticker.StickerEvent

/**
 * Data class to store data of selectedSticker
 */
public data class StickerEventData(val stickerEvent: StickerEvent) : ComposeEvent
