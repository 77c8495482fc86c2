/*
 * The logic of a hybrid web screen shown by a fragment. onCreateView builds the screen's views and
 * its JS client and starts following navigation requests; createAndInitWebViewLayout adds the
 * WebView to the content area; each navigation request first lets the subclass set up the
 * WebView, then loads the url. onDestroyView removes and destroys the WebView.
 */
package us.zoom.unite.logic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.logic.client.UniteLogicWebClient;
import us.zoom.unite.wrapper.SafeWebViewWrapper;
import us.zoom.unite.wrapper.UniteWebClient;

public abstract class UniteLogic<F extends Fragment> {

    protected final F mAttachedFragment;
    protected final UniteUi mUi;
    protected final SafeWebViewWrapper safeWebViewWrapper = new SafeWebViewWrapper();
    protected final UniteViewModel uniteViewModel = new UniteViewModel();
    protected ZmJsClient jsClient;

    protected UniteLogic(F fragment, UniteUi ui) {
        mAttachedFragment = fragment;
        mUi = ui;
    }

    public abstract int getModuleType();

    public abstract String getUniteName();

    protected abstract ZmJsClient createJsClient();

    protected abstract void executeBusinessForNavigate();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = mUi.onCreateView(inflater, container);
        jsClient = createJsClient();
        uniteViewModel.getNavigateParam().observe(mAttachedFragment.getViewLifecycleOwner(), this::navigate);
        return root;
    }

    public void onDestroyView() {
        ZmSafeWebView webView = safeWebViewWrapper.getWebView();
        safeWebViewWrapper.setWebView(null);
        if (webView != null) {
            mUi.getContentView().removeView(webView);
            webView.destroy();
        }
    }

    /**
     * Does nothing when the WebView already exists.
     */
    protected void createAndInitWebViewLayout() {
        if (safeWebViewWrapper.getWebView() != null) {
            return;
        }
        ZmSafeWebView webView = new ZmSafeWebView(mAttachedFragment.requireContext());
        webView.setWebViewClient(getNewWebClient());
        mUi.getContentView().addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        safeWebViewWrapper.setWebView(webView);
    }

    /**
     * By default the page's own title replaces the title bar text.
     */
    protected UniteWebClient getNewWebClient() {
        return new UniteLogicWebClient(this, mUi, true);
    }

    protected void initWebSettingsPreNavigate(ZmSafeWebView webView) {
    }

    private void navigate(ZmHybridProtos.NavigateParam param) {
        ZmSafeWebView webView = safeWebViewWrapper.getWebView();
        if (webView == null || param == null) {
            return;
        }
        initWebSettingsPreNavigate(webView);
        webView.loadUrl(param.getUrl());
    }
}
