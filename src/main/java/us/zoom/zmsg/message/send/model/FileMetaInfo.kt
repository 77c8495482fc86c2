/*
 * Groups a file's path, name, size and optional video preview details into one object.
 */
package us.zoom.zmsg.message.send.model

class FileMetaInfo(
    val filePath: String,
    val fileName: String,
    val fileSize: Long = 0,
    val videoPreviewPath: String? = null,
    val previewX: Int = 0,
    val previewY: Int = 0,
    val isRecordVideo: Boolean = false
)
