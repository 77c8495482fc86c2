/*
 * Base class for overlays attached to a render unit. It stores the host unit, layer index,
 * optional parent and border parameters, and gives subclasses lifecycle and host-change hooks that
 * only log. Subclasses call observeExtensionSize on their view to track its measured size through
 * a global layout listener. Any real change, and clearExtensionSize resetting the size to zero,
 * goes through onMySizeChanged to the parent's onChildSizeChange. refreshMargin turns the
 * provider's stroke width and corner radius into equal margins so the view sits inside the rounded
 * border. stopObserveExtensionSize must be given the same view before another view is observed.
 */
package us.zoom.common.render.extensions;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.List;

import us.zoom.common.render.RenderOperation;
import us.zoom.common.render.units.RenderUnit;
import us.zoom.core.helper.Logger;

public abstract class BaseRenderUnitExtension implements RenderExtension {
    private static final String TAG = "ZmBaseRenderUnitExtension";

    protected RenderUnit mHostUnit;

    /**
     * Set only by the constructor and reported through getLayerIndex.
     */
    private int mLayerIndex = 0;

    protected ExtensionParent mParent;

    /**
     * The last width seen by the layout listener. It is 0 before the first layout pass and after
     * clearExtensionSize.
     */
    private int mExtensionWidth;

    private int mExtensionHeight;

    private BorderParamProvider mParamProvider;

    /**
     * Non-null exactly while a listener is registered. It stops a second listener from being added
     * and lets stopObserveExtensionSize remove the same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    /**
     * The provider is queried on every refreshMargin call rather than cached. Its values are
     * written straight into layout-param margins, so they are treated as pixels.
     */
    public interface BorderParamProvider {

        public int getBorderStrokeWidth();

        public int getBorderNormalColor();

        public int getBorderActiveColor();

        public int getBorderRoundRadius();
    }

    public BaseRenderUnitExtension(int layerIndex, @NonNull BorderParamProvider paramProvider) {
        mLayerIndex = layerIndex;
        mParamProvider = paramProvider;
    }

    @Override
    public void setHostUnit(RenderUnit hostUnit) {
        mHostUnit = hostUnit;
    }

    public void setParent(ExtensionParent parent) {
        mParent = parent;
    }

    @Override
    public int getLayerIndex() {
        return mLayerIndex;
    }

    /**
     * The default always allows the extension to show; subclasses override this to refuse.
     */
    protected boolean allowShowExtension() {
        Logger.d(TAG, "allowShowExtension() called");
        return true;
    }

    @Override
    public void checkUpdateExtension() {
        Logger.d(TAG, getClass().getSimpleName() + "->checkUpdateExtension() called");
    }

    @Override
    public void checkStartExtension() {
        Logger.d(TAG, getClass().getSimpleName() + "->checkStartExtension() called");
    }

    @Override
    public void checkStopExtension() {
        Logger.d(TAG, getClass().getSimpleName() + "->checkStopExtension() called");
    }

    @Override
    public void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop) {
        Logger.d(TAG, "onHostUnitPositionChanged() called with: oldLeft = ["
                + oldLeft + "], oldTop = [" + oldTop + "], newLeft = ["
                + newLeft + "], newTop = [" + newTop + "]");
    }

    @Override
    public int getExtensionHeight() {
        return mExtensionHeight;
    }

    @Override
    public int getExtensionWidth() {
        return mExtensionWidth;
    }

    @Override
    public void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        Logger.d(TAG,
                getClass().getSimpleName() + "->onHostUnitSizeChanged() called with: oldWidth = ["
                        + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = ["
                        + newWidth + "], newHeight = [" + newHeight + "]");
    }

    @Override
    public void doRenderOperations(@NonNull List<RenderOperation> opList) {

    }

    /**
     * Runs on every real size change, whether it comes from the layout listener or from
     * clearExtensionSize. An override that skips super leaves the parent unaware of the new size.
     */
    protected void onMySizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        Logger.d(TAG,
                "onMySizeChanged() called with: oldWidth = [" + oldWidth + "], oldHeight = ["
                        + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight
                        + "]");
        if (mParent != null) {
            mParent.onChildSizeChange(this, oldWidth, oldHeight, newWidth, newHeight);
        }
    }

    // Keeps the extension inside the rounded border stroke of the host unit.
    protected void refreshMargin(@NonNull FrameLayout.LayoutParams lp, int offset) {
        double sqrt2 = Math.sqrt(2);
        int roundRadius = mParamProvider.getBorderRoundRadius();    
        int margin = mParamProvider.getBorderStrokeWidth(); 
        // When the stroke is at least as thick as the corner radius, the stroke width alone is the
        // inset. Otherwise the margin is the 45-degree point of the corner arc, r(2-√2)/2 in from
        // each edge, plus the stroke projected onto one axis, s·√2/2. Example: r=20, s=4 and
        // offset=2 give 5.858+2.828=8.686. The cast truncates that to 8, and adding the offset
        // makes 10 on all four sides.
        if (margin < roundRadius) {
            margin = (int) (roundRadius * (2.0 - sqrt2) / 2.0 + margin * sqrt2 / 2.0);
        }
        margin += offset;
        lp.leftMargin = margin;
        lp.bottomMargin = margin;
        lp.rightMargin = margin;
        lp.topMargin = margin;
    }

    @Override
    public void appendAccText(@NonNull StringBuilder sb) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "mLayerIndex=" + mLayerIndex
                + '}';
    }

    /**
     * Only the first call registers a listener. While one exists, calls with another view are
     * ignored and the listener keeps reading the first view.
     */
    protected void observeExtensionSize(@NonNull View view) {
        if (mLayoutListener == null) {
            mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The new size is compared with the previous layout, so the parent is told
                    // only about real changes and not on every layout pass.
                    int oldWidth = mExtensionWidth;
                    int oldHeight = mExtensionHeight;
                    mExtensionWidth = view.getWidth();
                    mExtensionHeight = view.getHeight();
                    if (oldWidth != mExtensionWidth || oldHeight != mExtensionHeight) {
                        onMySizeChanged(oldWidth, oldHeight, mExtensionWidth, mExtensionHeight);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    /**
     * Removal goes through the given view's ViewTreeObserver, so this needs the view passed to
     * observeExtensionSize. Clearing the field lets a later observe call register again.
     */
    protected void stopObserveExtensionSize(@NonNull View view) {
        if (mLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
    }

    /**
     * Returns null while no host unit has been set.
     */
    protected FrameLayout getUnitCover() {
        return mHostUnit == null ? null : mHostUnit.getCover();
    }

    /**
     * Afterwards getExtensionWidth and getExtensionHeight report 0, and the parent is notified
     * once if the size was non-zero. If observation is still active, the next layout pass reports
     * the real size again as a change from 0.
     */
    protected void clearExtensionSize() {
        int oldWidth = mExtensionWidth;
        int oldHeight = mExtensionHeight;
        mExtensionWidth = 0;
        mExtensionHeight = 0;
        if (oldWidth != 0 || oldHeight != 0) {
            onMySizeChanged(oldWidth, oldHeight, 0, 0);
        }
    }

    protected BorderParamProvider getParamProvider() {
        return mParamProvider;
    }
}
