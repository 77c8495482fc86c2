/*
 * The phone engine's manager of emergency locations, by its native handle.
 */
package us.zoom.zphone.zpbx.server

class ISIPLocationMgr(val nativeHandle: Long)
