/*
 * A frame layout that forwards annotation lifecycle calls (start-up, layout change, entering and
 * leaving edit mode, shut-down) to the AnnotateHandle held in mAnnotationHandle. The handle stays
 * null until a subclass assigns it in initAnnotateHandle, and every forwarding call checks for
 * null, so before that these calls only hide the annotatePanel child. onAnnotateStartedUp sets up
 * the handle and registers this view with AnnotationSessionManager. onAnnotateShutDown ends the
 * handle's session and clears the ZmAnnotationMgr instance.
 */
package com.belrozo.videobox.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.component.businessline.meeting.feature.annotate.annohandle.AnnotateHandle;
import us.zoom.core.helper.Logger;
import us.zoom.videomeetings.R;

public class BaseAnnotateView extends FrameLayout implements AnnotateViewControl {
    protected static final String TAG = "BaseAnnotateView";

    protected Context mContext;

    protected AnnotateHandle mAnnotationHandle;

    public BaseAnnotateView(Context context) {
        super(context);

        init(context);
    }

    public BaseAnnotateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public BaseAnnotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public BaseAnnotateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    /**
     * Every constructor calls this, so mContext is set before any subclass code such as
     * initAnnotateHandle reads it; overrides must call super to keep that true.
     */
    protected void init(Context context) {
        mContext = context;
    }

    /**
     * Looks the panel up on each call rather than caching it, so a panel added after construction
     * is still hidden; does nothing when no such child exists.
     */
    protected void hideZoomToolBar() {
        View annotationPanel = findViewById(R.id.annotatePanel);
        if (annotationPanel != null) {
            annotationPanel.setVisibility(View.GONE);
        }
    }

    protected void initAnnotateHandle() {
        hideZoomToolBar();
    }

    /**
     * The handle must exist before the forwarded start-up call can reach it, and the panel is
     * hidden once more after the handle's start-up has run.
     */
    public void onAnnotateStartedUp(boolean isWB, long sessionId) {
        initAnnotateHandle();
        AnnotationSessionManager.getInstance().registerView(this);

        if (mAnnotationHandle != null) {
            mAnnotationHandle.onAnnotateStartedUp(isWB, sessionId);
        }

        hideZoomToolBar();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The handle is told only when the bounds actually changed, not on every layout pass.
        if (changed) {
            if (mAnnotationHandle != null) {
                mAnnotationHandle.onLayoutChanged();
            }
        }
    }

    public void setAnnotationEnable(boolean bAnnotationEnable) {
        Logger.info(TAG, "setAnnotationEnable enable:%b", bAnnotationEnable);
    }

    @Override
    public void setCurAnnoTool(AnnoToolType toolType) {

    }

    @Override
    public void startAnnotation() {
        setEditModel(true);
    }

    /**
     * true enters edit mode and false stops annotation on the handle; the panel is hidden in both
     * cases, even when there is no handle.
     */
    protected void setEditModel(boolean isEditModel) {
        if (mAnnotationHandle != null) {
            if (isEditModel) {
                mAnnotationHandle.onEditModeEnter();
            } else {
                mAnnotationHandle.onAnnoStop();
            }
        }
        hideZoomToolBar();
    }

    @Override
    public void stopAnnotation() {
        setEditModel(false);
    }

    @Override
    public void undo() {

    }

    @Override
    public void redo() {

    }

    @Override
    public void eraseAll() {

    }

    /**
     * Unlike onAnnotateShutDown, this only notifies the handle and leaves the ZmAnnotationMgr
     * instance in place.
     */
    public void destroy() {
        if (mAnnotationHandle != null) {
            mAnnotationHandle.onAnnotateShutDown();
        }
    }

    protected void onAnnoStop() {
        if (mAnnotationHandle != null) {
            mAnnotationHandle.onAnnoStop();
        }
    }

    public void onAnnotateShutDown() {
        if (mAnnotationHandle != null) {
            mAnnotationHandle.onAnnotateShutDown();
        }
        // Runs even when no handle was ever set, so every shut-down clears the manager instance.
        ZmAnnotationMgr.clearInstance(0);
    }
}
