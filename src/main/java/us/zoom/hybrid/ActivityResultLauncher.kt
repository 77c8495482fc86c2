/*
 * Descriptions of activity-result launchers a hybrid screen registers: a LaunchConfig carries a
 * MimeTypeRequest, which asks the user for a document of the first listed MIME type and passes the
 * chosen Uri (null when cancelled) to the callback.
 */
package us.zoom.hybrid

import android.net.Uri

class ActivityResultLauncher private constructor() {

    class LaunchConfig(val request: MimeTypeRequest)

    class MimeTypeRequest(val mimeTypes: ArrayList<String>, val callback: (Uri?) -> Unit)
}
