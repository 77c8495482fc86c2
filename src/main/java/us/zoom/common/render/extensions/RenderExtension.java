/* An overlay drawn on top of a render unit, told about the unit's lifecycle, position and size. */
package us.zoom.common.render.extensions;

import java.util.List;

import us.zoom.common.render.RenderOperation;
import us.zoom.common.render.units.RenderUnit;

public interface RenderExtension {
    void setHostUnit(RenderUnit hostUnit);

    int getLayerIndex();

    void checkUpdateExtension();

    void checkStartExtension();

    void checkStopExtension();

    void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop);

    int getExtensionHeight();

    int getExtensionWidth();

    void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight);

    void doRenderOperations(List<RenderOperation> opList);

    void appendAccText(StringBuilder sb);
}
