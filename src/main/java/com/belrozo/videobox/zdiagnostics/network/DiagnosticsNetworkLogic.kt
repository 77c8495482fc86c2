/*
 * Shows the diagnostics network test page as a hybrid web screen loaded from bundled assets. It
 * follows the same flow as the data screen, with two differences. The asset package path is
 * whitelisted when the JS client is built, with the whitelist switched on. Only the text zoom is
 * set before navigation. A lateinit ZDiagnosticsApp is created on the first onCreateView, attached
 * to the WebView on each view creation and detached after the base class destroys the view.
 */
package com.belrozo.videobox.zdiagnostics.network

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
import us.zoom.unite.logic.UniteFragmentUi
import us.zoom.unite.logic.UniteLogic
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.UniteWebFragmentLogic
import us.zoom.unite.logic.client.UniteLogicWebClient
import us.zoom.unite.logic.titlebar.TitleBarConfig
import us.zoom.unite.wrapper.UniteWebClient
import us.zoom.videomeetings.R

class DiagnosticsNetworkLogic(fragment: ZoomDiagnosticNetworkFragment) :
    UniteWebFragmentLogic<ZoomDiagnosticNetworkFragment>(
        fragment,
        UniteFragmentUi(
            fragment,
            TitleBarConfig(fragment).setTitle(TitleBarConfig.Title().setText(R.string.zm_lb_diagnostics_network_test_770251))
        )
    ) {

    /**
     * lateinit, so every use outside onCreateView checks isInitialized first.
     */
    private lateinit var mApp: ZDiagnosticsApp

    override fun createJsClient(): ZmJsClient {
        // The whitelist is fixed at build time here, unlike the data screen, which adds its path
        // in initWebSettingsPreNavigate.
        return JsClientBuilder.newBuilder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .addWhitelistPath(AssetPaths.PACKAGE_PATH)
            .setWhitelistEnabled(true)
            .getClient()
    }

    override fun executeBusinessForNavigate() {
        // The layout is created before navigating, so the request has a web view to load into.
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
         * Returning false keeps every URL load inside the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }

    private object AssetPaths {

        private val BASE = "file://${File.separator}android_asset"
        /**
         * Kept public within the object so createJsClient can whitelist it.
         */
        val PACKAGE_PATH =
            "diagnostic_network${File.separator}package${File.separator}dist"

        private val INDEX_URL = "$BASE${File.separator}$PACKAGE_PATH${File.separator}index.html"

        private val UPGRADE_URL = "$BASE${File.separator}$PACKAGE_PATH${File.separator}upgrade.html"

        /**
         * Chooses between the index and upgrade pages of this package. For example, when
         * isAtLeastP() is false, the start URL ends in
         * "diagnostic_network/package/dist/upgrade.html".
         */
        fun startUrl(): String = if (ZmOsUtils.isAtLeastP()) {
            INDEX_URL
        } else {
            UPGRADE_URL
        }
    }

    override fun initWebSettingsPreNavigate(webView: ZmSafeWebView) {
        super.initWebSettingsPreNavigate(webView)
        // javaScriptEnabled is not set by this method, unlike the data screen.
        webView.settings.apply {
            textZoom = 100
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        // The app is created only once per logic instance and reused when the view is recreated.
        if (!::mApp.isInitialized) {
            mApp = ZDiagnosticsApp()
        }
        mApp.attach(safeWebViewWrapper.getWebView())
        return view
    }

    override fun onDestroyView() {
        // Here detach follows super.onDestroyView. The guard skips detach if onCreateView never
        // created the app.
        super.onDestroyView()
        if (::mApp.isInitialized) {
            mApp.detach(safeWebViewWrapper.getWebView())
        }
    }

    override fun getModuleType(): Int {
        // Same value as DiagnosticsDataLogic.
        return 26
    }

    override fun getUniteName(): String {
        // Name used to identify this screen to the base class, distinct from the data screen's
        // "Diagnostics".
        return "Diagnostic_NetworkTest"
    }
}
