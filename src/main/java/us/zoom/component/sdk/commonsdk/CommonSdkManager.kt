/*
 * Holds process-wide state for the common SDK as a singleton: an application context, an
 * initialized flag and a replaceable DI container that hands out a service container and a
 * coroutine scope. attachContext and initialize do not depend on each other, and initialize only
 * runs the startup hook once. release cancels the running children of the current scope, swaps in
 * a new container and clears the flag. Because getContainer and getScope read whichever container
 * is current, references taken before release still point at the old container.
 */
package us.zoom.component.sdk.commonsdk

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

import us.zoom.component.sdk.commonsdk.api.CommonSdkApi
import us.zoom.component.sdk.commonsdk.api.container.ServiceContainer
import us.zoom.component.sdk.commonsdk.di.ZmCommonSDKDIContainer
import us.zoom.core.helper.Logger

/**
 * Manages the life-cycle of the Common SDK component and owns its DI container.
 *
 * ## Responsibilities
 *
 * 1. **DI container** – owns [ZmCommonSDKDIContainer].
 * 2. **Context** – keeps the application context in [appCtx].
 * 3. **Teardown** – [release] cancels the children of the
 *    [ZmCommonSDKDIContainer.getCoroutineScope] scope.
 */
object CommonSdkManager : CommonSdkApi {

    private const val TAG = "ZmCommonSdkMgr"

    // ── Context ───────────────────────────────────────────────────────────────

    lateinit var appCtx: Context

    // ── State ─────────────────────────────────────────────────────────────────

    private var initialized = false

    /**
     * Startup hook run once by [initialize]; currently empty.
     */
    private fun prepareServices() {
    }

    // ── DI Container ──────────────────────────────────────────────────────────

    /**
     * The Common SDK DI container.
     *
     */
    private var diContainer: ZmCommonSDKDIContainer = ZmCommonSDKDIContainer()
        private set

    /**
     * Service Container for the Common SDK.
     */
    override fun getContainer(): ServiceContainer = diContainer.getServiceContainer()

    /**
     * The [CoroutineScope] provided by the DI container.
     *
     * Its children are cancelled when [CommonSdkManager.release] is called.
     */
    fun getScope(): CoroutineScope = diContainer.getCoroutineScope()

    /**
     * Replace the DI container with a fresh instance.
     */
    fun resetDiContainer() {
        diContainer = ZmCommonSDKDIContainer()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Stores the given [Context] in [appCtx] for later use by internal components.
     */
    fun attachContext(context: Context) {
        Logger.log(TAG, "setAppContext called")
        // appCtx is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException; a later call simply overwrites the stored context.
        appCtx = context
    }

    /** Runs the startup hook once; later calls are no-ops until [release]. */
    fun initialize() {
        if (initialized) return
        Logger.log(TAG, "initialize called")
        prepareServices()
        // The flag is set only after the hook returns, so if prepareServices throws, the flag
        // stays false and the next call tries again.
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
        // Children are cancelled before the swap because afterwards getScope returns the new
        // container's scope, and the old coroutines could no longer be reached from here.
        // cancelChildren leaves the scope's own job active.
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
