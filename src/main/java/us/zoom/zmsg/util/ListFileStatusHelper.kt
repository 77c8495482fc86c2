/*
 * Watches a RecyclerView's scroll state and, once scrolling has stayed idle for a debounce delay,
 * asks the listener for the items between the first and last visible positions and hands them to
 * the normal-message manager. registerUISink subscribes to file conversion updates from the
 * document-view manager and forwards them to the listener. The first registration also starts an
 * initial load, which retries while the adapter is still empty. attachRecyclerView must run before
 * registerUISink for that first load to find a list, and detachRecyclerView cancels pending work
 * and releases the sink.
 */
package us.zoom.zmsg.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.ptapp.callback.ZoomMessengerDocumentViewSinkUI
import us.zoom.zmsg.ptapp.mgr.ZoomMessengerDocumentViewMgr
import us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr

class ListFileStatusHelper(
    private val messengerInst: MessengerInst,
    private val listener: TriggerListener?,
    private var delayTime: Long = DEFAULT_DELAY,
    private val tag: String = ""
) : RecyclerView.OnScrollListener() {

    companion object {
        const val TAG = "ListFileStatusHelper"
        const val DEFAULT_DELAY = 500L

        fun isNotDisabled(messengerInst: MessengerInst): Boolean {
            return !messengerInst.isDisabled()
        }
    }

    private var uiSink: ZoomMessengerDocumentViewSinkUI? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Jobs run on the main dispatcher, so loadVisibleItems reads the layout manager on the UI
     * thread; only individual load jobs are cancelled, never the scope itself.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Limits the retry-driven initial load to the first registerUISink call, even if the sink is
     * later unregistered and registered again.
     */
    private var firstRequest = true
    private var loadJob: Job? = null
    /**
     * Holds the retry currently posted to the RecyclerView so detachRecyclerView can remove it
     * before it fires.
     */
    private var retryRunnable: Runnable? = null

    private var docViewMgr: ZoomMessengerDocumentViewMgr? = null
    private var normalMessageMgr: ZoomNormalMessageMgr? = null

    /**
     * A negative delay falls back to DEFAULT_DELAY, so the debounce wait is never below zero.
     */
    init {
        if (delayTime < 0) {
            delayTime = DEFAULT_DELAY
        }
        // Managers are looked up once; if zoomMessenger is null both stay null, and sink
        // registration and visible-message handling then do nothing.
        val zoomMessenger = messengerInst.zoomMessenger
        docViewMgr = zoomMessenger?.zoomMessengerDocumentViewMgr
        normalMessageMgr = zoomMessenger?.zoomNormalMessageMgr
    }

    /**
     * Every change to idle restarts the delayTime wait, and any drag or settle cancels it, so the
     * load only runs after the list has rested for the whole delay. Example with 500 ms: idle at 0
     * ms, a drag at 300 ms cancels the job, idle again at 400 ms loads at 900 ms.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            cancelLoadJob()
            loadJob = scope.launch {
                delay(delayTime)
                loadVisibleItems(recyclerView)
                // Clearing the handle after completion keeps cancelLoadJob from logging a cancel
                // for a job that already finished.
                loadJob = null
            }
        } else {
            cancelLoadJob()
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(this)
        cancelLoadJob()
    }

    fun detachRecyclerView(recyclerView: RecyclerView?) {
        // The field takes the argument, so passing null drops the stored list; removing the posted
        // retry below also needs a non-null list.
        this.recyclerView = recyclerView
        recyclerView?.removeOnScrollListener(this)
        cancelLoadJob()
        uiSink?.release()
        retryRunnable?.apply {
            recyclerView?.removeCallbacks(this)
            retryRunnable = null
        }
    }

    fun registerUISink() {
        if (uiSink == null) {
            // The sink is built once and reused, so repeated calls add the same object to the
            // manager.
            uiSink = object : ZoomMessengerDocumentViewSinkUI() {
                override fun Indicate_MsgFileCvtInfoUpdate(
                    items: List<ZMsgProtos.MsgFileInfo>?,
                    result: Boolean
                ) {
                    listener?.apply {
                        Logger.e(TAG, "$tag->Indicate_MsgFileCvtInfoUpdate, items size= ${items?.size}, result=$result")
                        // The listener always receives true here; the incoming result value is
                        // only logged.
                        onFileInfoUpdated(items, true)

                        items?.apply {
                            val builder = StringBuilder()
                            forEach { item ->
                                builder.append("${item.sessionId},${item.msgId},${item.fileIndex}\n")
                            }
                            Logger.e(TAG, "$tag->Indicate_MsgFileCvtInfoUpdate, items, $builder")
                        }
                    }
                }
            }
        }

        docViewMgr?.addUISink(uiSink)

        if (firstRequest) {
            firstRequest = false
            requestFileStateWithRetry(0)
        }
    }

    fun unregisterUISink() {
        docViewMgr?.removeUISink(uiSink)
    }

    private fun cancelLoadJob() {
        if (loadJob != null) {
            Logger.e(TAG, "$tag->cancel last job")
        }
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Backoff by retry index: 0 gives 1000 ms, 1 gives 4000 ms, 2 gives 9000 ms, and any larger
     * index reuses 9000 ms.
     */
    private fun getRetryDelay(currentRetryCount: Int): Long {
        val delays = longArrayOf(1000, 4000, 9000)
        return if (currentRetryCount < delays.size) {
            delays[currentRetryCount]
        } else {
            delays[delays.size - 1]
        }
    }

    private fun requestFileStateWithRetry(currentRetry: Int) {
        // Give up after three attempts
        if (currentRetry >= 3) {
            Logger.e(TAG, "$tag->requestFileStateForTheFirstTime failed, currentRetry=$currentRetry")
            return
        }

        // A non-empty adapter is treated as if scrolling just stopped, so the load still waits
        // delayTime. With an empty list, retry 0 posts retry 1 after 1 s and retry 1 posts retry 2
        // after 4 s. Retry 2 then posts retry 3 after 9 s, and retry 3 gives up. With no
        // RecyclerView, nothing is posted and the chain stops.
        if (recyclerView?.adapter?.itemCount ?: 0 > 0) {
            recyclerView?.also {
                Logger.e(TAG, "$tag->the first time to request for this page, currentRetry=$currentRetry")
                onScrollStateChanged(it, RecyclerView.SCROLL_STATE_IDLE)
            }
        } else {
            Logger.e(TAG, "$tag->the first time to request for this page, retry again, currentRetry=$currentRetry")
            val runnable = Runnable {
                requestFileStateWithRetry(currentRetry + 1)
                retryRunnable = null
            }
            retryRunnable = runnable
            recyclerView?.postDelayed(runnable, getRetryDelay(currentRetry))
        }
    }

    private fun loadVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager qualifies as a subclass; other layout managers skip the load entirely.
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // With no visible child, both positions are RecyclerView.NO_POSITION, and that range is
        // passed to the listener unchanged.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        listener?.apply {
            Logger.e(
                TAG,
                "$tag->loadVisibleItems, firstVisible= $firstVisibleItem, lastVisible=$lastVisibleItem"
            )
            val items = getVisibleItems(firstVisibleItem, lastVisibleItem)
            val builder = StringBuilder()
            items.forEach { item ->
                builder.append("${item.sessionId},${item.msgId}\n")
            }
            Logger.e(TAG, "$tag->loadVisibleItems, items, $builder")

            // With a null listener, the whole block is skipped and no items are sent.
            normalMessageMgr?.handleVisibleMessages(items)
        }
    }

    /**
     * Maps an adapter position range to message items and receives conversion results forwarded by
     * the sink.
     */
    interface TriggerListener {
        fun getVisibleItems(firstVisible: Int, lastVisible: Int): List<ZMsgProtos.ZVisibleMsgItem>
        fun onFileInfoUpdated(items: List<ZMsgProtos.MsgFileInfo>?, result: Boolean)
    }

    interface VisibleItemsCallback {
        fun getVisibleItems(firstVisible: Int, lastVisible: Int): List<ZMsgProtos.ZVisibleMsgItem>
        fun onFilesConverted(items: List<ZMsgProtos.MsgFileInfo>?)
    }
}
