/*
 * Declares how a signature is fetched and read, and the result types passed back through
 * SignatureCallback. ResponseBase is sealed, so a result is always a SuccessResult or an
 * ErrorResult, and both carry the request id. SignatureHolder is a fixed implementation that
 * returns the values it was built with.
 */
package com.belrozo.videobox.repository.interfaces

import android.content.Context
import com.belrozo.videobox.ptapp.IMProtos

interface SignatureRepository {

    val signatureData: IMProtos.SignatureData?

    fun fetchSignature(data: IMProtos.SignatureData, callback: SignatureCallback, context: Context)

    fun getSignature(): String


    interface SignatureCallback {
        fun onSuccess(result: SuccessResult)

        fun onError(result: ErrorResult)
    }
    /**
     * 请求结果holder基类
     */
    sealed class ResponseBase(val reqId: String?)


    class SuccessResult(reqId: String) : ResponseBase(reqId)

    class ErrorResult(reqId: String?, val errorMsg: String?) : ResponseBase(reqId) {
        companion object {

            const val ERROR_MSG_DEFAULT = "-0x000001"

        }
    }


    class SignatureHolder(private val signature: String = "",
                          override val signatureData: IMProtos.SignatureData = IMProtos.SignatureData.getDefaultInstance()): SignatureRepository {

        /**
         * Never invokes the callback, so callers of this implementation get neither onSuccess nor
         * onError.
         */
        override fun fetchSignature(data: IMProtos.SignatureData,
                                    @Suppress("UNUSED_PARAMETER") callback: SignatureCallback,
                                    @Suppress("UNUSED_PARAMETER") context: Context) {
            //do nothing
        }

        override fun getSignature(): String = signature
    }

}
