/*
 * Exposes read-only settings of a native cloud PBX object through JNI, keyed by the handle passed
 * at construction. Every public getter first checks for a zero handle. In that case it returns
 * null, or false for the boolean, without touching native code. Otherwise it forwards the handle
 * to a matching external function and returns that result unchanged. The outbound caller ID list
 * is the one value that crosses the boundary as serialized protobuf bytes and is parsed on the
 * Kotlin side. Each getter queries native code again on every call.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger

/**
 * nativeHandle is an opaque value passed to each external call; 0 means there is no native object,
 * and every getter then returns its empty value.
 */
class CloudPBX(val nativeHandle: Long) {

    companion object {
        const val LIMIT = 8
    }

    private var rcSettingsLink: String? = null
    private var areaCode: String? = null
    private var countryName: String? = null
    private var extensionId: String? = null
    private var countryCode: String? = null
    private var extension: String? = null
    private var billingPlans: List<String>? = null
    private var mailVideoGreeting: String? = null
    private var customerProxyEnableUserLocation = false

    private var outboundCallerIdList: PhoneProtos.OutboundCallerIDList? = null

    fun getAreaCode(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getAreaCodeImpl(nativeHandle)
    }

    /**
     * The list comes straight from JNI. Null means either a zero handle or that native code
     * returned none, and the two cases can't be told apart here.
     */
    fun getBillingPlans(): List<String>? {
        if (nativeHandle == 0L) {
            return null
        }
        return getBillingPlansImpl(nativeHandle)
    }

    fun getCountryCode(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getCountryCodeImpl(nativeHandle)
    }


    fun getCountryName(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getCountryNameImpl(nativeHandle)
    }

    /**
     * Returns false both when the handle is zero and when native code reports the option off, so
     * false alone doesn't show that a native object exists.
     */
    fun isCustomerProxyEnableUserLocation(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return getCustomerProxyEnableUserLocationImpl(nativeHandle)
    }

    fun getExtension(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getExtensionImpl(nativeHandle)
    }

    fun getExtensionId(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getExtensionIdImpl(nativeHandle)
    }

    fun getMailVideoGreeting(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getMailVideoGreetingImpl(nativeHandle)
    }

    /**
     * Native code returns the list as protobuf-encoded bytes. Returns null when the handle is
     * zero, when no bytes come back, or when parsing throws; in the last case the exception is
     * logged.
     */
    fun getOutboundCallerIdList(): PhoneProtos.OutboundCallerIDList? {
        if (nativeHandle == 0L) {
            return null
        }
        val byteArray = getNewCallerIdImpl(nativeHandle)
        // An empty array is not filtered out here, unlike in the voicemail parsers, so it still
        // reaches parseFrom.
        if (byteArray != null) {
            try {
                val outboundCallerIdList =
                    PhoneProtos.OutboundCallerIDList.parseFrom(byteArray)
                if (outboundCallerIdList != null) {
                    return outboundCallerIdList
                }
            } catch (ex: Exception) {
                Logger.error("ISIPCallConfigration", ex, "getCloudPBXInfo")
            }
        }
        return null
    }

    fun getRcSettingsLink(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getRcSettingsLinkImpl(nativeHandle)
    }


    /**
     * Every external takes the raw handle; the wrappers above are their only callers and call them
     * only with a nonzero handle.
     */
    private external fun getAreaCodeImpl(nativeHandler: Long): String?
    private external fun getBillingPlansImpl(nativeHandler: Long): List<String>?
    private external fun getCountryCodeImpl(nativeHandler: Long): String?
    private external fun getCountryNameImpl(nativeHandler: Long): String?
    private external fun getCustomerProxyEnableUserLocationImpl(nativeHandler: Long): Boolean
    private external fun getExtensionImpl(nativeHandler: Long): String?
    private external fun getExtensionIdImpl(nativeHandler: Long): String?
    private external fun getMailVideoGreetingImpl(nativeHandler: Long): String?
    private external fun getRcSettingsLinkImpl(nativeHandler: Long): String?
    private external fun getNewCallerIdImpl(nativeHandle: Long): ByteArray?

}
