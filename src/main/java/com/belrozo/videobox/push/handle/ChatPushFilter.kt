/*
 * Decides whether a chat push payload passes a loc-key format check. check passes the payload's
 * loc-key and the whole map to checkLocFormat. Payloads without is_client_msg are not checked. A
 * flag other than "1" passes. Client messages must have a loc-key that starts with one of the
 * prefixes in formats, which starts empty and is filled by callers.
 */
package com.belrozo.videobox.push.handle

import us.zoom.libtools.utils.ZmStringUtils

class ChatPushFilter : PushFilter {

    private var logger: PushLogger? = null

    override val formats: MutableList<String> = mutableListOf()

    private fun checkLocFormat(locKey: String?, data: Map<String, String>): PushFilter.CheckResult {
        // 没有携带该字段时不检查
        if (ZmStringUtils.isEmptyOrNull(data["is_client_msg"])) {
            return PushFilter.CheckResult.NO_NEED_CHECK
        }

        val isClientMsg = "1" == data["is_client_msg"]
        logger?.info(TAG, "[checkPushMsgArgLocFormat] loc-key=${locKey}, isClientMsg=${isClientMsg}")

        if (!isClientMsg) {
            return PushFilter.CheckResult.CHECK_SUCCESS
        } else {
            if (ZmStringUtils.isEmptyOrNull(locKey)) {
                return PushFilter.CheckResult.CHECK_FAILED
            } else {
                for (fm in formats) {
                    // Example: with formats ["IM_"], loc-key "IM_NEW" passes on the first prefix,
                    // while an empty formats list falls through to the failure below.
                    if (locKey!!.startsWith(fm)) {
                        return PushFilter.CheckResult.CHECK_SUCCESS
                    }
                }
            }
        }

        logger?.error(TAG, null, "[checkPushMsgArgLocFormat] no format matches.")
        return PushFilter.CheckResult.CHECK_FAILED
    }

    override fun check(data: Map<String, String>): PushFilter.CheckResult {
        return checkLocFormat(data["loc-key"], data)
    }

    override fun setLogger(logger: PushLogger) {
        this.logger = logger
    }

    companion object {
        private const val TAG: String = "ChatPushFilter"
    }
}
