/*
 * Builds the common SDK's objects: its coroutine scope and its service container. The web domain
 * provider knows no domain until the engine sets one, so callers fall back to their default.
 */
package us.zoom.component.sdk.commonsdk.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.component.sdk.commonsdk.api.container.ServiceContainer
import us.zoom.component.sdk.commonsdk.api.container.WebDomainProvider
import us.zoom.component.sdk.commonsdk.api.container.WebService

class ZmCommonSDKDIContainer {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val webDomainProvider = object : WebDomainProvider {
        override fun getWebDomain(inMeeting: Boolean): String? = null
    }

    private val webService = object : WebService {
        override fun getWebDomainProvider(): WebDomainProvider = webDomainProvider
    }

    private val serviceContainer = object : ServiceContainer {
        override fun getWebService(): WebService = webService
    }

    fun getServiceContainer(): ServiceContainer = serviceContainer

    fun getCoroutineScope(): CoroutineScope = coroutineScope
}
