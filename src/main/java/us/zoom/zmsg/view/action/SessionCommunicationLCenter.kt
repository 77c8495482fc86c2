/*
 * Passes session actions from a sender to fragment subscribers through two shared flows, one for
 * OPEN_COMMENT and one for SCROLL_BOTTOM. trigger launches an emit on a main-thread scope.
 * subscribe starts a collector in the fragment's lifecycle scope that calls the given block for
 * each action. The flows keep no replay or buffer, so an action sent while nobody collects is
 * dropped, and a later subscriber never sees earlier actions. Collectors end when the fragment's
 * lifecycle is destroyed.
 */
package us.zoom.zmsg.view.action

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger
import us.zoom.zmsg.sessionaction.SessionAction
import us.zoom.zmsg.sessionaction.SessionCommunicateAction

object SessionCommunicationLCenter {
    private const val TAG = "SessionCommunicationLCenter"
    
    private val primaryActionFlow: MutableSharedFlow<SessionAction<Any>> = MutableSharedFlow()
    
    private val secondaryActionFlow: MutableSharedFlow<SessionAction<Any>> = MutableSharedFlow()
    
    /**
     * Emits are launched here so trigger can be called from plain, non-suspending code and returns
     * before any subscriber runs.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    
    private val jobsByLifecycle: HashMap<Lifecycle, Job> = HashMap()
    
    /**
     * The payload is wrapped in a SessionAction; any action other than the two handled ones is
     * ignored.
     */
    fun trigger(action: SessionCommunicateAction, any: Any) {
        Logger.log(TAG, "[trigger] starts to emit action:$action")
        when (action) {
            SessionCommunicateAction.OPEN_COMMENT -> {
                scope.launch {
                    primaryActionFlow.emit(SessionAction(any))
                }
            }
            SessionCommunicateAction.SCROLL_BOTTOM -> {
                scope.launch {
                    secondaryActionFlow.emit(SessionAction(any))
                }
            }
            else -> {
                // do nothing
            }
        }
    }
    
    /**
     * Each call starts a new collector, so subscribing twice for the same action on one fragment
     * runs the block twice per action.
     */
    fun subscribe(
        action: SessionCommunicateAction,
        fragment: Fragment,
        block: suspend (SessionAction<Any>) -> Unit
    ) {
        val lifecycle = fragment.lifecycle
        when (action) {
            SessionCommunicateAction.OPEN_COMMENT -> {
                val job = lifecycle.coroutineScope.launch {
                    primaryActionFlow.collect { block(it) }
                }
                bindJobToLifecycle(lifecycle, job)
            }
            SessionCommunicateAction.SCROLL_BOTTOM -> {
                val job = lifecycle.coroutineScope.launch {
                    secondaryActionFlow.collect { block(it) }
                }
                bindJobToLifecycle(lifecycle, job)
            }
            else -> {
                // do nothing
            }
        }
    }
    
    // Only the first job per lifecycle is tracked; it is dropped once the lifecycle is destroyed.
    private fun bindJobToLifecycle(lifecycle: Lifecycle, job: Job) {
        if (jobsByLifecycle[lifecycle] != null) {
            return
        }
        jobsByLifecycle[lifecycle] = job
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing before cancelling keeps the map from holding a destroyed lifecycle.
                    jobsByLifecycle.remove(source.lifecycle)?.cancel()
                }
            }
        })
    }
}
