/*
 * A request to launch an app: its uri, how and from where it is launched, and numbered parameters.
 */
package us.zoom.zapp.common.jni

class AppLaunchRequest(
    val uri: String?,
    val launchMode: Int,
    val launchSource: Int,
    val params: Map<Int, String>,
)
