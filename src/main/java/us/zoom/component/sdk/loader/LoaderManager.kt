/*
 * Keeps process-wide state for the loader component as an internal singleton: an application
 * context, an initialized flag and a replaceable DI container that supplies the coroutine scope
 * and the LoaderApi. initialize loads the zLoader native library once. release cancels the scope's
 * children, replaces the container and clears the flag, so a later initialize calls
 * System.loadLibrary again. getLoaderApi and getScope read whichever container is current, so
 * objects fetched before release still belong to the old one.
 */
package us.zoom.component.sdk.loader

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

import us.zoom.component.sdk.loader.api.LoaderApi
import us.zoom.component.sdk.loader.di.ZmLoaderDIContainer
import us.zoom.core.helper.Logger

/**
 * Manages the life-cycle of the Loader component and owns its DI container.
 *
 * ## Responsibilities
 *
 * 1. **Native library** – loads `zLoader` on [initialize].
 * 2. **DI container** – owns [ZmLoaderDIContainer].
 * 3. **Context** – keeps the application context in [appCtx].
 * 4. **Teardown** – [release] cancels the children of the
 *    [ZmLoaderDIContainer.getCoroutineScope] scope.
 */
internal object LoaderManager {

    private const val TAG = "ZmLoaderMgr"

    // ── Context ───────────────────────────────────────────────────────────────

    lateinit var appCtx: Context

    // ── State ─────────────────────────────────────────────────────────────────

    private var initialized = false

    // ── Native library ────────────────────────────────────────────────────────

    /**
     * Loads the native `zLoader` library.
     */
    private fun loadNativeLibrary() {
        // System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, and that
        // error reaches the caller of initialize.
        System.loadLibrary("zLoader")
    }

    // ── DI Container ──────────────────────────────────────────────────────────

    /**
     * The Loader DI container.
     *
     */
    private var diContainer: ZmLoaderDIContainer = ZmLoaderDIContainer()
        private set

    /**
     * The [CoroutineScope] provided by the DI container.
     *
     * Its children are cancelled when [LoaderManager.release] is called.
     */
    fun getScope(): CoroutineScope = diContainer.getCoroutineScope()

    /**
     * Returns the Loader SDK public API from the DI container.
     */
    fun getLoaderApi(): LoaderApi = diContainer.getLoaderApi()

    /**
     * Replace the DI container with a fresh instance.
     */
    fun resetDiContainer() {
        diContainer = ZmLoaderDIContainer()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Stores the given [Context] in [appCtx] for later use by internal components.
     */
    fun attachContext(context: Context) {
        Logger.log(TAG, "setAppContext called")
        // appCtx is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException.
        appCtx = context
    }

    /**
     * Loads the native library.
     *
     * Safe to call multiple times; subsequent calls are no-ops until [release].
     */
    fun initialize() {
        if (initialized) return
        Logger.log(TAG, "initialize called")
        loadNativeLibrary()
        // The flag is set only after loading succeeds, so a failed load leaves it false and a
        // later call retries.
        initialized = true
    }

    /**
     * Tears down the component: cancels all coroutines in the DI container
     * scope and resets it so the component can be re-initialised.
     *
     * Safe to call multiple times; subsequent calls without a new [initialize]
     * are no-ops.
     */
    fun release() {
        if (!initialized) return
        Logger.log(TAG, "release called")
        // Cancel first: after resetDiContainer, getScope would return the fresh scope and the old
        // children would be left running.
        getScope().coroutineContext.cancelChildren()
        resetDiContainer()
        initialized = false
    }

    /**
     * Returns `true` if [initialize] has been called and [release] has not yet
     * been called since.
     */
    fun isInitialized(): Boolean = initialized
}
