/*
 * Lazily obtains a ViewModel from a store and factory that are produced on first access. The
 * result is cached so later reads skip the provider. Any failure during creation yields null
 * instead of an exception.
 */
package us.zoom.zmsg.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class SafeViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM?> {
    private var cached: VM? = null

    // Yields null instead of throwing when the view model cannot be created
    override val value: VM?
        get() = runCatching {
            // A failed attempt caches nothing, so the next read tries again, and isInitialized
            // stays false until one succeeds.
            cached ?: run {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(store, factory, extrasProducer())
                    .get(viewModelClass.java)
                    .also { cached = it }
            }
        }.getOrNull()

    override fun isInitialized(): Boolean = cached != null
}
