/*
 * Builds a ZmJsClient for a hybrid screen; paths added here start out allowed.
 */
package us.zoom.business.utils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.unite.wrapper.SafeWebViewWrapper;

/**
 * Collects a web view wrapper, a fragment, a whitelist flag and paths through chained setters,
 * each of which returns the builder. getClient makes a new ZmJsClient from the first three and
 * then adds each collected path to its path whitelist with true, in the order added. The list
 * stays in the builder, so a later getClient call adds the same paths again. A wrapper or fragment
 * that was never set is passed on as null.
 */
public class JsClientBuilder {

    private SafeWebViewWrapper webViewWrapper;
    private Fragment fragment;
    private final List<String> whitelistPaths = new ArrayList<>();
    private boolean whitelistEnabled;

    public static JsClientBuilder newBuilder() {
        return new JsClientBuilder();
    }

    public JsClientBuilder setWebViewWrapper(SafeWebViewWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
        return this;
    }

    public JsClientBuilder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public JsClientBuilder addWhitelistPath(String path) {
        whitelistPaths.add(path);
        return this;
    }

    public JsClientBuilder setWhitelistEnabled(boolean enabled) {
        whitelistEnabled = enabled;
        return this;
    }

    public ZmJsClient getClient() {
        ZmJsClient client = new ZmJsClient(webViewWrapper, fragment, whitelistEnabled);
        for (String path : whitelistPaths) {
            client.getPathWhitelist().add(path, true);
        }
        return client;
    }
}
