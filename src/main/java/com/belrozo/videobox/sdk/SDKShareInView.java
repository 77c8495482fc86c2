/*
 * Shows a received screen share with annotation on top, using a PresentModeAnnotationProxy to
 * supply the AnnotateHandle that the base view forwards to. startSharing registers the view,
 * records the source id, updates visibility and builds the proxy; releaseView undoes this and
 * hides the view. Visibility follows isSharing together with the SDK's share-view-disabled
 * setting, and isSharing is flipped by pause events from a share UI listener that acts only on the
 * current source. Touch, size, offset and render-handle values pushed in by the caller are stored
 * in fields, and getViewHandle returns the last handle.
 */
package com.belrozo.videobox.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.conference.ui.fragment.presentmode.annotation.proxy.PresentModeAnnotationProxy;

import us.zoom.common.render.units.RenderUnitRect;
import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.helper.Logger;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;

public class SDKShareInView extends BaseAnnotateView implements ShareViewListener {

    private static final String TAG = "SDKShareInView";

    /**
     * True while the current share is received and not paused; updateVisibility also requires that
     * the share view is not disabled.
     */
    private boolean isSharing;
    /**
     * Set by startSharing and set to -1 by releaseView; listener events are compared against it
     * through isSameShareSource.
     */
    private long shareSourceId;
    private int offsetY = 0;
    private int offsetX = 0;
    private float viewHeight = 0;
    private float viewWidth = 0;
    private float touchX = 0.0f;
    private float touchY = 0.0f;
    private int shareHeight = 0;
    private long viewHandle = 0;
    private PresentModeAnnotationProxy presentModeProxy;

    public SDKShareInView(Context context) {
        super(context);
    }

    public SDKShareInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void updateVisibility() {
        // For example, a paused share or a disabled share view both give GONE, even while the
        // other condition holds.
        setVisibility(isSharing && !ZoomMeetingSDKMeetingHelper.getInstance().isShareViewDisabled() ? VISIBLE : GONE);
    }


    @Override
    public void releaseView() {
        // Annotation is stopped and shut down first, while mAnnotationHandle still points at the
        // proxy's handle, so both calls reach it.
        stopAnnotation();
        destroy();
        shareSourceId = -1L;

        if (presentModeProxy != null) {
            presentModeProxy.release();
            presentModeProxy = null;
            // The handle came from the proxy, so it is dropped along with it; the next
            // startSharing builds both again.
            mAnnotationHandle = null;
        }

        removeAllViews();
        setVisibility(GONE);
    }

    public void onLayoutReset() {

    }


    @Override
    protected void initAnnotateHandle() {
        super.initAnnotateHandle();
        // The proxy is created once and reused on later calls, while attaching and listener
        // registration run on every call.
        if (presentModeProxy == null) {
            presentModeProxy = new PresentModeAnnotationProxy();
            presentModeProxy.init(this, mContext);
        }
        if (presentModeProxy != null) {
            mAnnotationHandle = presentModeProxy.getAnnotateHandle();
        }
        presentModeProxy.attachToView();
        presentModeProxy.registerListeners();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added only if the view is visible when attached, so a view attached
        // while hidden gets no pause or annotation-support events until it is attached again while
        // visible.
        if (getVisibility() == View.VISIBLE) {
            SDKShareUIEventHandler.getInstance().addListener(shareUiListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SDKShareUIEventHandler.getInstance().removeListener(shareUiListener);
        // The listener is always removed, but annotation is stopped only when the view was
        // visible.
        if (getVisibility() == View.VISIBLE) {
            onAnnoStop();
        }
    }

    private SDKShareUIEventHandler.ISDKShareUIEventListener shareUiListener = new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
        @Override
        public void OnShareSourceAnnotationSupportPropertyChanged(long sourceId,
                boolean bSupportAnnotation) {
            Logger.debug(TAG, "OnShareSourceAnnotationSupportPropertyChanged bSupportAnnotation: %b",
                    bSupportAnnotation);
            SDKCmmConfStatus shareStatusMgr = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (shareStatusMgr == null) {
                return;
            }
            // Events for any other share source are ignored, and nothing happens when no
            // conference status is available.
            if (shareStatusMgr.isSameShareSource(sourceId, shareSourceId)) {
                setAnnotationEnable(bSupportAnnotation);
            }
        }

        @Override
        public void OnShareSourceSendStatusChanged(long sourceId, boolean bPaused) {
            Logger.debug(TAG, "OnShareSourceSendStatusChanged bPaused: %b", bPaused);
            SDKCmmConfStatus shareStatusMgr = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (shareStatusMgr == null) {
                return;
            }
            if (shareStatusMgr.isSameShareSource(sourceId, shareSourceId)) {
                setSharePauseStatusChanged(bPaused);
            }
        }
    };


    public void setSharePauseStatusChanged(boolean bPaused) {
        Logger.info(TAG, "setSharePauseStatusChanged mbSharing:%b", !bPaused);
        // A resume makes the view visible again through updateVisibility unless the SDK disables
        // the share view; a pause hides it.
        isSharing = !bPaused;
        updateVisibility();
    }

    @Override
    public void startSharing(long sourceId) {
        // The view is registered and made visible before initAnnotateHandle builds and attaches
        // the proxy.
        AnnotationSessionManager.getInstance().registerView(this);
        shareSourceId = sourceId;
        isSharing = true;
        updateVisibility();
        initAnnotateHandle();
    }

    @Override
    public void onShareUserReceivingStatus(long sourceId) {
        // Receiving means the share is not paused, so this reuses the pause path with false.
        setSharePauseStatusChanged(false);
    }

    @Override
    public void updateTouchAndSize(float touchX, float touchY, float viewWidth, float viewHeight) {
        // Fields are written only when some value differs, and touch coordinates are stored as
        // absolute values; for example, touchX -12.5 is kept as 12.5.
        if (this.touchX != touchX || this.touchY != touchY || this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            this.touchX = Math.abs(touchX);
            this.touchY = Math.abs(touchY);
            this.viewHeight = viewHeight;
            this.viewWidth = viewWidth;
        }
    }


    @Override
    public void updateShareLayout(RenderUnitRect rect, long viewHandle) {
        // viewWidth and viewHeight are also written by updateTouchAndSize, so whichever call ran
        // last decides them; the handle is stored only when one of the rect values changed.
        if (rect.height != this.viewHeight || rect.width != this.viewWidth
                || rect.x != this.offsetX || rect.y != this.offsetY) {
            this.offsetX = rect.x;
            this.offsetY = rect.y;
            this.viewHeight = rect.height;
            this.viewWidth = rect.width;
            this.viewHandle = viewHandle;
        }
    }

	@Override
	public void setShareHeight(int width, int height) {
		if (shareHeight != height) {
			shareHeight = height;
		}
	}

	public long getViewHandle() {
		return viewHandle;
	}
}
