/*
 * Builds web addresses for legal and help pages. The host comes first from the web domain provider
 * in the common SDK service container and falls back to a base URL kept here. setRegion picks
 * which of two built-in domains backs that fallback, and getDomainHost strips the scheme and any
 * www prefix from the resolved address. getLocalizedPath adds a language segment taken from the
 * default locale, so each page URL is the resolved web domain followed by that localized path.
 */
package us.zoom.component.sdk.commonsdk.utils

import java.util.Locale

import us.zoom.component.sdk.commonsdk.CommonSdkManager
import us.zoom.core.helper.Logger
import us.zoom.libtools.utils.LocaleUtils

object DomainUtils {
    private const val TAG = "ZmDomainUtils"
    private const val HTTPS_PREFIX = "https://"
    private const val ZOOM_DOMAIN = "conference.example"
    private const val ZOOM_COM_DOMAIN = "conference-global.example"

    private const val PRIVACY_PATH = "privacy"
    private const val TERMS_PATH = "terms"
    private const val COMMUNITY_STANDARDS_PATH = "community-standards"

    /**
     * These three fallback values are always rewritten together by setRegion, so they stay
     * consistent with each other.
     */
    private var domain = ZOOM_DOMAIN
    private var baseUrl = HTTPS_PREFIX + domain
    private var wwwDomain = "www.${domain}"

    fun getTermsUrl(inMeeting: Boolean): String {
        return "${getWebDomain(inMeeting)}${getLocalizedPath(TERMS_PATH)}"
    }

    fun getWebDomain(inMeeting: Boolean): String {
        val result =
            CommonSdkManager.getContainer().getWebService().getWebDomainProvider().getWebDomain(inMeeting).orEmpty()
        Logger.log(TAG, "getWebDomain is called, inMeeting=$inMeeting, domain=[$result]")
        // orEmpty turned a null provider result into an empty string, so both null and empty fall
        // back to baseUrl.
        return result.ifEmpty { baseUrl }
    }

    fun getWwwDomain(inMeeting: Boolean): String {
        return "www.${getDomainHost(inMeeting)}"
    }

    fun setRegion(local: Int) {
        // Only the value 1 selects the second domain; any other value, including 0, restores the
        // default.
        domain = if (local == 1) ZOOM_COM_DOMAIN else ZOOM_DOMAIN
        baseUrl = HTTPS_PREFIX + domain
        wwwDomain = "www.${domain}"
    }

    fun getDomainHost(inMeeting: Boolean, forcePt: Boolean = false): String {
        // With forcePt set, the provider is always asked for the inMeeting=false domain.
        val webDomain = getWebDomain(if (forcePt) false else inMeeting)
        if (webDomain.isEmpty()) {
            return domain
        }

        val indexHttpsWww = webDomain.indexOf("https://www.")
        val indexHttps = webDomain.indexOf("https://")
        val indexHttpWww = webDomain.indexOf("http://www.")
        val indexHttp = webDomain.indexOf("http://")
        val indexWww = webDomain.indexOf("www.")
        return when {
            indexHttpsWww >= 0 -> {
                webDomain.substring("https://www.".length)
            }

            indexHttps >= 0 -> {
                webDomain.substring("https://".length)
            }

            indexHttpWww >= 0 -> {
                webDomain.substring("http://www.".length)
            }

            indexHttp >= 0 -> {
                webDomain.substring("http://".length)
            }

            indexWww >= 0 -> {
                webDomain.substring("www.".length)
            }

            else -> domain
        }
    }

    fun getLocalizedPath(url: String): String {
        // Stays empty for languages not listed, giving /terms/?onlycontent=1 with no language
        // prefix.
        var patch = ""
        val locale: Locale = LocaleUtils.getLocalDefault()
        val strLanguage: CharSequence = locale.language
        if (strLanguage.isEmpty()) {
            return "/$url/?onlycontent=1"
        } else {
            // Example: a ja locale gives /jp-jp, so getTermsUrl yields the web domain plus
            // /jp-jp/terms/?onlycontent=1.
            when (strLanguage.trim().toString().lowercase()) {
                "ja" -> {
                    patch = "/jp-jp"
                }

                "de" -> {
                    patch = "/de-de"
                }

                "es" -> {
                    patch = "/es-es"
                }

                "fr" -> {
                    patch = "/fr-fr"
                }

                "pt" -> {
                    patch = "/pt-pt"
                }

                "ru" -> {
                    patch = "/ru-ru"
                }

                "ko" -> {
                    patch = "/ko-ko"
                }

                "zh" -> {
                    // Chinese is the only case that also reads the country: CN selects /zh-cn, and
                    // every other country, including none, selects /zh-tw.
                    patch = if ("cn" == locale.country.lowercase()) {
                        "/zh-cn"
                    } else {
                        "/zh-tw"
                    }
                }
            }
        }

        return "$patch/$url/?onlycontent=1"
    }

    fun getBaseUrl(): String {
        return baseUrl
    }

    fun getPrivacyUrl(inMeeting: Boolean): String {
        return "${getWebDomain(inMeeting)}${getLocalizedPath(PRIVACY_PATH)}"
    }

    fun getCommunityStandardsUrl(inMeeting: Boolean): String {
        return "${getWebDomain(inMeeting)}${getLocalizedPath(COMMUNITY_STANDARDS_PATH)}"
    }

    fun getSupportArticleUrl(): String {
        // The fixed support and policy addresses below do not depend on the region or the
        // provider.
        return "https://support.conference.example/hc/articles/360060172092"
    }

    fun getGrievanceOfficerUrl(): String {
        return "https://conference.example/docs/en-us/grievance-officer.html"
    }

    fun getPartyCrashersUrl(): String {
        return "https://blog.conference.example/wordpress/2020/03/20/keep-the-party-crashers-from-crashing-your-event/"
    }

    fun getHelpArticleUrl(): String {
        return "https://support.conference.example/hc/en-us/articles/360041848151"
    }
}
