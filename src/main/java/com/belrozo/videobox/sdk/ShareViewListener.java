/*
 * What the share renderer tells the view that shows a received share.
 */
package com.belrozo.videobox.sdk;

import us.zoom.common.render.units.RenderUnitRect;

public interface ShareViewListener {
    void releaseView();

    void startSharing(long sourceId);

    void onShareUserReceivingStatus(long sourceId);

    void updateTouchAndSize(float touchX, float touchY, float viewWidth, float viewHeight);

    void updateShareLayout(RenderUnitRect rect, long viewHandle);

    void setShareHeight(int width, int height);
}
