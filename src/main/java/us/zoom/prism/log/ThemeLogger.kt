/* Log output of the design system's theme code. */
package us.zoom.prism.log

import android.util.Log

object ThemeLogger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
