/*
 * Shows the diagnostics data page as a hybrid web screen loaded from bundled assets. Before
 * navigation, it enables JavaScript, fixes the text zoom and adds the asset package path to the JS
 * client's path whitelist. executeBusinessForNavigate then builds the web view layout and sends a
 * navigate request through the view model. A ZDiagnosticsApp is attached to the WebView each time
 * the view is created and detached when it is destroyed. The custom web client never overrides URL
 * loading.
 */
package com.belrozo.videobox.zdiagnostics.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.belrozo.videobox.zdiagnostics.ZDiagnosticsApp
import java.io.File
import us.zoom.business.utils.JsClientBuilder
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteFragmentUi
import us.zoom.unite.logic.UniteLogic
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.client.UniteLogicWebClient
import us.zoom.unite.logic.titlebar.TitleBarConfig
import us.zoom.unite.wrapper.UniteWebClient
import us.zoom.videomeetings.R

class DiagnosticsDataLogic(fragment: ZmDiagnosticsFragment) :
    UniteFragmentLogic<ZmDiagnosticsFragment>(
        fragment,
        UniteFragmentUi(
            fragment,
            TitleBarConfig(fragment).setTitle(TitleBarConfig.Title().setText(R.string.zm_lb_diagnostics_setting_770251))
        )
    ) {

    /**
     * Created on the first onCreateView and reused when the view is recreated.
     */
    private var app: ZDiagnosticsApp? = null

    override fun createJsClient(): ZmJsClient {
        return JsClientBuilder.newBuilder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .getClient()
    }

    override fun executeBusinessForNavigate() {
        // The layout is built first, so the web view exists before the navigate request.
        createAndInitWebViewLayout()
        val navigateParam = ZmHybridProtos.NavigateParam.newBuilder().apply {
            url = AssetPaths.startUrl()
        }
        uniteViewModel.navigate(navigateParam.build())
    }

    override fun getNewWebClient(): UniteWebClient {
        val ui = mUi
        return DiagnosticsWebClient(this, ui)
    }

    private class DiagnosticsWebClient(logic: UniteLogic<*>, ui: UniteUi) :
        UniteLogicWebClient(logic, ui, false) {

        /**
         * Returning false leaves every URL load to the WebView itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }

    private object AssetPaths {

        private val BASE = "file://${File.separator}android_asset"
        val PACKAGE_PATH =
            "diagnostic_data${File.separator}package${File.separator}dist"

        val INDEX_URL = "$BASE${File.separator}$PACKAGE_PATH${File.separator}index.html"

        val UPGRADE_URL = "$BASE${File.separator}$PACKAGE_PATH${File.separator}upgrade.html"

        /**
         * When ZmOsUtils.isAtLeastP() is false, the upgrade page from the same package is loaded
         * instead.
         */
        fun startUrl(): String = if (ZmOsUtils.isAtLeastP()) {
            INDEX_URL
        } else {
            UPGRADE_URL
        }
    }

    override fun initWebSettingsPreNavigate(webView: ZmSafeWebView) {
        super.initWebSettingsPreNavigate(webView)
        // Added to the whitelist before navigation, so the path is already listed when the start
        // page loads.
        jsClient.getPathWhitelist().add(AssetPaths.PACKAGE_PATH, true)
        webView.settings.apply {
            javaScriptEnabled = true
            // A fixed 100 percent text zoom keeps page text at its designed size.
            textZoom = 100
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super runs first, so safeWebViewWrapper has its WebView before attach.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        if (app == null) {
            app = ZDiagnosticsApp()
        }
        app!!.attach(safeWebViewWrapper.getWebView())
        return view
    }

    override fun onDestroyView() {
        // detach runs before super.onDestroyView, while the wrapper's WebView is still in place.
        app?.detach(safeWebViewWrapper.getWebView())
        super.onDestroyView()
    }

    override fun getModuleType(): Int {
        // Returns the same value as DiagnosticsNetworkLogic.
        return 26
    }

    override fun getUniteName(): String {
        return "Diagnostics"
    }
}
