/*
 * A check a push payload must pass before it is shown; formats lists the accepted loc-key prefixes.
 */
package com.belrozo.videobox.push.handle

interface PushFilter {
    val formats: MutableList<String>

    fun check(data: Map<String, String>): CheckResult

    fun setLogger(logger: PushLogger)

    enum class CheckResult {
        NO_NEED_CHECK,
        CHECK_SUCCESS,
        CHECK_FAILED,
    }
}
