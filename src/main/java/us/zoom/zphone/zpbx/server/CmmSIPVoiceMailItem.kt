/*
 * One voicemail of the phone engine, by its native handle.
 */
package us.zoom.zphone.zpbx.server

class CmmSIPVoiceMailItem(val nativeHandle: Long)
