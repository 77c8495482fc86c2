/*
 * Drives a web-based version preview screen for a fragment, with the unite options disabled in its
 * delegate. When the view is created it runs executeBusinessForNavigate. That method reads the
 * link, session, message and thread ids from the fragment arguments. It then launches the
 * hover-link app for that URL through the internal app service, using the fragment's web view.
 * createJsClient builds a JS client bound to the same web view wrapper and fragment.
 */
package com.belrozo.videobox.versionPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.apps.framework.internal.BaseAppUniteLogic
import us.zoom.apps.framework.internal.InternalAppManager
import us.zoom.business.utils.JsClientProvider
import us.zoom.core.helper.Logger
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.unite.logic.UniteConfig
import us.zoom.unite.logic.UniteLogicDelegate
import us.zoom.zapp.common.jni.AppLaunchRequest

class VersionPreviewLogic(
    fragment: ZmVersionPreviewFragment
) : BaseAppUniteLogic<ZmVersionPreviewFragment>(
    fragment,
    UniteLogicDelegate(fragment, UniteConfig.Builder(fragment).setOptions(UniteConfig.Builder.Options().setEnabled(false)))
) {

    companion object {
        private const val TAG = "UniteVersionPreviewLogic"
    }

    override fun getModuleType(): Int {
        return 8
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getUniteName(): String {
        return "VersionPreview"
    }

    override fun createJsClient(): ZmJsClient {
        return JsClientProvider.getBuilder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .client
    }

    override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()

        // Without arguments nothing is launched. getString with a default returns "" for absent or
        // null keys, so the !! calls below never meet null.
        mAttachedFragment.arguments?.let { bundle ->
            val url = bundle.getString("url", "")
            val sessionId = bundle.getString("sessionId", "")
            val messageId = bundle.getString("messageId", "")
            val threadId = bundle.getString("threadId", "")
            val isGroup = bundle.getBoolean("isGroup", true)
            // The LinkedHashMap keeps the integer keys in insertion order.
            val params: MutableMap<Int, String> = LinkedHashMap<Int, String>()
            params[2] = sessionId!!
            params[3] = messageId!!
            params[4] = threadId!!
            params[16] = url!!
            params[1] = "hoverLinkInMessage"
            val uri = InternalAppManager.getAppService().getHoverLinkAppInfo(url)
            // isGroup defaults to true, so arguments without it pick 12, and only an explicit
            // false picks 11.
            val appRequest = AppLaunchRequest(
                uri,
                0,
                if (isGroup) 12 else 11,
                params = params
            )
            val appSink = getInternalAppSink()
            // A missing app sink is logged and the launch is dropped.
            if (appSink == null) {
                Logger.error(TAG, "internalAppSink == null")
                return
            }
            InternalAppManager.getAppService().getLauncher(safeWebViewWrapper.getWebView()).launch(appRequest, appSink)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        executeBusinessForNavigate()
        return view
    }
}
