/* The sidecar app's logic on the Java side: where its documents are kept. */
package us.zoom.zapp.sidecar

import java.io.File
import us.zoom.libtools.ZmBaseApplication

object ZappSidecarLogic {

    private const val DOCUMENT_DIR = "zapp_sidecar_documents"

    /** The folder for the sidecar's documents in the app's files, or "" without an app context. */
    fun getDocumentDir(): String {
        val context = ZmBaseApplication.getAppContext() ?: return ""
        return File(context.filesDir, DOCUMENT_DIR).absolutePath
    }
}
