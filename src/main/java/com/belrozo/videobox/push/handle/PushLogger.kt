/*
 * Where push filters write their log lines.
 */
package com.belrozo.videobox.push.handle

interface PushLogger {
    fun info(tag: String, message: String)

    fun error(tag: String, throwable: Throwable?, message: String)
}
