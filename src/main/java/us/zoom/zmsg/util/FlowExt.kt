/*
 * Collects a flow for as long as the owner's lifecycle lasts, calling block for each value.
 */
package us.zoom.zmsg.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) {
    lifecycle.coroutineScope.launch {
        flow.collect { block(it) }
    }
}
