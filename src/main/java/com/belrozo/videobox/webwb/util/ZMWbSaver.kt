/*
 * Holds at most one pending save of whiteboard export bytes in a singleton. createInst picks a PDF
 * or PNG MIME type from the data's first bytes and builds a saver. supportLauncher registers a
 * document launcher whose result goes to whatever saver is current when the result arrives.
 * cancel, permission results and clear all act on that one shared field, so a new createInst
 * replaces any earlier saver.
 */
package com.belrozo.videobox.webwb.util

import androidx.fragment.app.Fragment
import us.zoom.hybrid.ActivityResultLauncher
import us.zoom.hybrid.SaverExternal
import us.zoom.hybrid.SaverFactory

object ZMWbSaver {

    const val TAG = "ZMWbSaver"

    const val MIME_PDF = "application/pdf"
    const val MIME_PNG = "image/png"

    private var saver: SaverExternal? = null

    fun createInst(
        fragment: Fragment,
        data: ByteArray,
        fileName: String?,
        subPath: String,
    ): ZMWbSaver {
        // PDF files start with the "%PDF" signature
        val isPdfFile by lazy {
            // Anything without the four-byte signature is saved as PNG, and so is data shorter
            // than four bytes. For example, a 3-byte array is PNG.
            data.size >= 4 &&
                data[0] == '%'.code.toByte() &&
                data[1] == 'P'.code.toByte() &&
                data[2] == 'D'.code.toByte() &&
                data[3] == 'F'.code.toByte()
        }
        val mime = if (isPdfFile) MIME_PDF else MIME_PNG
        this.saver = SaverFactory.createSaver(fragment, data, fileName, mime, subPath)
        return this
    }

    fun supportLauncher(fragment: Fragment) {
        SaverFactory.registerLauncher(
            fragment,
            ActivityResultLauncher.LaunchConfig(
                ActivityResultLauncher.MimeTypeRequest(
                    arrayListOf(SaverExternal.MIME.PDF.format),
                    { result -> saver?.onLauncherResult(fragment, result) },
                )
            )
        )
    }

    fun cancel(fragment: Fragment) {
        saver?.cancel()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ): Boolean {
        // Returns false when no saver is held.
        return saver?.onRequestPermissionsResult(requestCode, permissions, grantResults) ?: false
    }

    fun clear() {
        // Drops the reference so the export bytes and fragment held by the saver are not kept by
        // the singleton.
        this.saver = null
    }

}
