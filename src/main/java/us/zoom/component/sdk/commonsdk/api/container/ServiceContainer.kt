/* The services of the common SDK. */
package us.zoom.component.sdk.commonsdk.api.container

interface ServiceContainer {
    fun getWebService(): WebService
}

/* Web-related services. */
interface WebService {
    fun getWebDomainProvider(): WebDomainProvider
}

/* The web domain to use in and outside a meeting; null while none is known. */
interface WebDomainProvider {
    fun getWebDomain(inMeeting: Boolean): String?
}
