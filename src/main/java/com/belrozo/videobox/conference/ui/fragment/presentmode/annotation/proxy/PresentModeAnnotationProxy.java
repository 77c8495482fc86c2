/*
 * Wraps the engine's annotation session for a view that shows a share: init creates the session
 * for the host view, and its AnnotateHandle carries the annotation lifecycle calls. Calls after
 * release, or before init, do not reach native code.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.annotation.proxy;

import android.content.Context;
import android.view.View;

import us.zoom.component.businessline.meeting.feature.annotate.annohandle.AnnotateHandle;

public class PresentModeAnnotationProxy {

    private long mNativeHandle = 0;
    private View hostView;
    private AnnotateHandle annotateHandle;

    private native long initImpl(Context context);

    private native void attachToViewImpl(long nativeHandle, View view);

    private native void registerListenersImpl(long nativeHandle);

    private native void releaseImpl(long nativeHandle);

    public void init(View hostView, Context context) {
        this.hostView = hostView;
        mNativeHandle = initImpl(context);
        annotateHandle = new AnnotateHandle(mNativeHandle);
    }

    public AnnotateHandle getAnnotateHandle() {
        return annotateHandle;
    }

    public void attachToView() {
        if (mNativeHandle != 0) {
            attachToViewImpl(mNativeHandle, hostView);
        }
    }

    public void registerListeners() {
        if (mNativeHandle != 0) {
            registerListenersImpl(mNativeHandle);
        }
    }

    public void release() {
        if (mNativeHandle != 0) {
            releaseImpl(mNativeHandle);
            mNativeHandle = 0;
        }
        annotateHandle = null;
        hostView = null;
    }
}
