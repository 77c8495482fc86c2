/*
 * Receives one kind of notification from the native engine for a screen; release stops it.
 */
package us.zoom.zmsg.dataflow.nativecall

interface NativeCallReceiver {
    fun release()
}
