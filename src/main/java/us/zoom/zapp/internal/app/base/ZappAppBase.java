/*
 * Base of the app-panel apps that talk to the native engine. An app is initialized once; a
 * subclass names its feature flag and log tag.
 */
package us.zoom.zapp.internal.app.base;

import us.zoom.core.helper.Logger;

public abstract class ZappAppBase {

    private boolean initialized;

    protected abstract int featureFlag();

    protected abstract String getTag();

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
        Logger.i(getTag(), "initialized, feature " + featureFlag());
    }

    public void unInitialize() {
        initialized = false;
        Logger.i(getTag(), "uninitialized");
    }
}
