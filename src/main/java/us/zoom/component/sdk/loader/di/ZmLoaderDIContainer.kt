/* Builds the loader SDK's objects: its coroutine scope and its API. */
package us.zoom.component.sdk.loader.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.component.sdk.loader.api.LoaderApi

class ZmLoaderDIContainer {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val loaderApi = object : LoaderApi {}

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    fun getLoaderApi(): LoaderApi = loaderApi
}
