/*
 * Acts as a shared hub for the web whiteboard screen. Callers push URLs, JS messages, file
 * payloads, session status and show or hide requests through the post and set methods, and
 * observers read the matching LiveData from the getters. Each post method wraps its arguments in
 * an android.util.Pair or a WebWbSessionInfo and calls setValue, so it is meant to run on the main
 * thread, as LiveData setValue is. Two plain flags gate the try-share event: it fires only when
 * checkTrySharePtWhiteboard runs after both flags are true, and that call then clears the request
 * flag.
 */
package us.zoom.component.features.webwhiteboard.viewmodel

import android.util.Pair

import androidx.lifecycle.MutableLiveData

import us.zoom.component.features.webwhiteboard.data.WebWbSessionInfo
import us.zoom.core.helper.Logger
import us.zoom.hybrid.safeweb.data.JsMessage
import us.zoom.libtools.lifecycle.SingleLiveData
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel

internal class WebWbViewModel : ZmBaseViewModel() {

    companion object {
        private const val TAG = "WebWbViewModel"
    }

    // Flag whether the conf session is ready status
    private var confSessionReady = false
    // Flag whether need to try sharing the pt whiteboard
    private var needTrySharePtWb = false

    /**
     * The Int in the pair is the type code the caller passed to postUrl, kept unchanged.
     */
    private val urlEvent = SingleLiveData<Pair<Int, String>>()
    /**
     * Pairs the caller's type code with the JsMessage so observers can branch on the type.
     */
    private val jsEvent = SingleLiveData<Pair<Int, JsMessage>>()
    private val sessionInfo = MutableLiveData<WebWbSessionInfo>()
    private val fileEvent = SingleLiveData<Pair<String, ByteArray>>()

    // Emits true once the conf session is ready and a pt whiteboard share should be tried
    private val trySharePtEvent = SingleLiveData<Boolean>()
    private val showEvent = SingleLiveData<Boolean>()

    internal fun postJsMessage(type: Int, message: JsMessage) {
        jsEvent.setValue(Pair(type, message))
    }

    internal fun setShowWhiteboard(show: Boolean) {
        showEvent.setValue(show)
    }

    internal fun postFileData(fileName: String, fileData: ByteArray) {
        fileEvent.setValue(Pair(fileName, fileData))
    }

    internal fun postSessionInfo(status: Int, fileId: String, userId: Long) {
        // Builds a new WebWbSessionInfo on every call, so observers always get a new object even
        // when the fields repeat.
        sessionInfo.setValue(WebWbSessionInfo(status, fileId, userId))
    }

    internal fun postUrl(type: Int, url: String) {
        urlEvent.setValue(Pair(type, url))
    }

    /**
     * Setting either flag emits nothing by itself, so this must be called after the setters. With
     * both flags true it emits true once and resets the request flag, so a second call does
     * nothing until setNeedTrySharePtWb(true) is called again.
     */
    internal fun checkTrySharePtWhiteboard() {
        Logger.e(TAG, "checkTrySharePTWhiteboard isConfSessionReady:${confSessionReady} isNeedTrySharePtWb:${needTrySharePtWb}")
        if (confSessionReady && needTrySharePtWb) {
            trySharePtEvent.setValue(true)
            setNeedTrySharePtWb(false)
        }
    }

    internal fun setConfSessionReady(isConfSessionReady: Boolean) {
        confSessionReady = isConfSessionReady
        Logger.e(TAG, "setConfSessionReady $isConfSessionReady")
    }

    internal fun setNeedTrySharePtWb(isNeedTrySharePtWb: Boolean) {
        needTrySharePtWb = isNeedTrySharePtWb
        Logger.e(TAG, "setNeedTrySharePtWb $isNeedTrySharePtWb")
    }

    override fun getTag(): String {
        return TAG
    }

    internal fun getFileEvent(): SingleLiveData<Pair<String, ByteArray>> {
        return fileEvent
    }

    internal fun getUrlEvent(): SingleLiveData<Pair<Int, String>> {
        return urlEvent
    }

    internal fun getTrySharePtEvent(): SingleLiveData<Boolean> {
        return trySharePtEvent
    }

    internal fun getJsEvent(): SingleLiveData<Pair<Int, JsMessage>> {
        return jsEvent
    }

    internal fun getShowEvent(): SingleLiveData<Boolean> {
        return showEvent
    }

    internal fun getSessionInfo(): MutableLiveData<WebWbSessionInfo> {
        return sessionInfo
    }

    internal fun isConfSessionReady() = confSessionReady

    internal fun isNeedTrySharePtWb() = needTrySharePtWb
}
