/*
 * Keeps the annotation view the current annotation session draws on; a later registration
 * replaces the earlier view. The view is held weakly so a dropped view can be collected.
 */
package com.belrozo.videobox.sdk;

import java.lang.ref.WeakReference;

public class AnnotationSessionManager {

    private static final AnnotationSessionManager instance = new AnnotationSessionManager();

    private WeakReference<BaseAnnotateView> viewRef;

    public static AnnotationSessionManager getInstance() {
        return instance;
    }

    public void registerView(BaseAnnotateView view) {
        viewRef = new WeakReference<>(view);
    }
}
