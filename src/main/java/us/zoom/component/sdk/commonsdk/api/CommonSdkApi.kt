/* The common SDK: it hands out its service container. */
package us.zoom.component.sdk.commonsdk.api

import us.zoom.component.sdk.commonsdk.api.container.ServiceContainer

interface CommonSdkApi {
    fun getContainer(): ServiceContainer
}
