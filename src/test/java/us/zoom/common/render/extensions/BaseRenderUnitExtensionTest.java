/*
 * Checks how BaseRenderUnitExtension places an overlay inside a border and how it reports the
 * overlay's size to its parent. border builds a BorderParamProvider from a stroke width and a
 * corner radius, with both colors 0. Overlay subclasses the extension unchanged so the tests can
 * create one.
 */
package us.zoom.common.render.extensions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRenderUnitExtensionTest {

    private static BaseRenderUnitExtension.BorderParamProvider border(int stroke, int radius) {
        return new BaseRenderUnitExtension.BorderParamProvider() {
            public int getBorderStrokeWidth() { return stroke; }
            public int getBorderNormalColor() { return 0; }
            public int getBorderActiveColor() { return 0; }
            public int getBorderRoundRadius() { return radius; }
        };
    }

    private static class Overlay extends BaseRenderUnitExtension {
        Overlay(BorderParamProvider provider) { super(1, provider); }
    }

    @Test
    public void marginsStayInsideTheRoundedBorder() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(10, 10);
        new Overlay(border(4, 20)).refreshMargin(lp, 2);
        // A stroke of 4 and a radius of 20, with argument 2, give margins of 10.
        assertEquals(10, lp.leftMargin);
        assertEquals(10, lp.bottomMargin);
        // The same LayoutParams is reused, so this call must overwrite the earlier 10; a stroke of
        // 6, a radius of 5 and argument 1 give 7.
        new Overlay(border(6, 5)).refreshMargin(lp, 1);
        assertEquals(7, lp.topMargin);
    }

    @Test
    public void sizeChangesReachTheParentOnce() {
        List<int[]> changes = new ArrayList<>();
        Overlay overlay = new Overlay(border(0, 0));
        overlay.setParent((child, ow, oh, nw, nh) -> changes.add(new int[]{ow, oh, nw, nh}));
        View view = new View(RuntimeEnvironment.getApplication());
        overlay.observeExtensionSize(view);
        view.layout(0, 0, 40, 20);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // Two layouts at the same 40 by 20 size yield one change, and two clears yield one change
        // back to 0 by 0. These four calls in all produce the two entries checked below.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        overlay.clearExtensionSize();
        overlay.clearExtensionSize();
        assertEquals(2, changes.size());
        assertArrayEquals(new int[]{0, 0, 40, 20}, changes.get(0));
        assertArrayEquals(new int[]{40, 20, 0, 0}, changes.get(1));
    }
}
