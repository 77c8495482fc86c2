/*
 * One pending save of bytes to a document the user picks: the picked document's Uri arrives through
 * onLauncherResult and receives the bytes, unless the save was cancelled or no document was picked.
 * It writes through the document provider and asks for no permission, so no permission result is
 * its own.
 */
package us.zoom.hybrid

import android.net.Uri
import androidx.fragment.app.Fragment

class SaverExternal(private val data: ByteArray) {

    enum class MIME(val format: String) {
        PDF("application/pdf"),
    }

    private var cancelled = false

    fun onLauncherResult(fragment: Fragment, result: Uri?) {
        if (cancelled || result == null) {
            return
        }
        fragment.requireContext().contentResolver.openOutputStream(result)?.use { it.write(data) }
    }

    fun cancel() {
        cancelled = true
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean = false
}
