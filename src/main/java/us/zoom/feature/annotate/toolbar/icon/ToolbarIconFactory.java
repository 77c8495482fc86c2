/*
 * Builds stateful toolbar drawables in code. createColorIcon stacks tinted inner and middle rings
 * for a colour swatch, then adds an outer ring for the pressed and selected states.
 * createShapeBackground puts a tool icon over a 32dp rounded or oval shape whose tint follows the
 * pressed and selected states. It can also retint the icon for the selected and disabled states.
 * dpToPx does the rounding from density-independent pixels used by both.
 */
package us.zoom.feature.annotate.toolbar.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import us.zoom.videomeetings.R;

public class ToolbarIconFactory {
    
    public static Drawable createColorIcon(Context context, int color) {
        Resources res = context.getResources();

        // Both flags are taken from the caller's colour before black is swapped out below, so
        // later branches still know the input was black.
        boolean isBlack = (color == Color.BLACK);
        boolean isWhite = (color == Color.WHITE);

        // Black is drawn with a dedicated color instead of pure black
        if (isBlack) {
            color = res.getColor(R.color.zm_v2_anno_toolbar_icon_black_normal_inner);
        }

        // Load layers
        Drawable inner = AppCompatResources.getDrawable(context, R.drawable.zm_ic_anno_colors_base_inner);
        // All three base layers are loaded as separate drawables, and the tints applied below
        // change only these instances.
        Drawable middler = AppCompatResources.getDrawable(context, R.drawable.zm_ic_anno_colors_base_middler);
        Drawable outer = AppCompatResources.getDrawable(context, R.drawable.zm_ic_anno_colors_base_outter);

        // Inner layer: use provided color, or a defined color for black
        if (inner != null) {
            inner = inner.mutate();
            inner.setTint(color);
        }

        // Middle layer: semantic tint by white/black
        if (middler != null) {
            middler = middler.mutate();
            if (isWhite) {
                middler.setTint(res.getColor(R.color.zm_v2_anno_toolbar_icon_white_normal_middler));
            } else if (isBlack) {
                middler.setTint(res.getColor(R.color.zm_v2_anno_toolbar_icon_black_normal_middler));
            } else {
                // Non-black/white: use the provided color for middle layer
                middler.setTint(color);
            }
        }

        // The inner and middle layers make up the normal state, and the same object is reused as
        // the base of the pressed and selected stacks.
        LayerDrawable normal = new LayerDrawable(new Drawable[]{inner, middler});

        // Pressed layer: outer ring tinted with the middler color on top of the normal layers
        LayerDrawable pressed = null;
        if (outer != null) {
            // The outer ring is cloned and mutated, so the pressed and selected rings can carry
            // different tints.
            Drawable pressedMiddle = outer.getConstantState() != null
                    ? outer.getConstantState().newDrawable().mutate()
                    : null;
            if (pressedMiddle != null) {
                pressedMiddle.setTint(res.getColor(R.color.zm_v2_anno_toolbar_icon_color_middler));
            }
            pressed = new LayerDrawable(new Drawable[]{normal, pressedMiddle});
        }

        // Selected layer: white uses a dedicated selected color; others track the inner color
        LayerDrawable selected = null;
        if (outer != null) {
            // The selected ring follows the inner colour, so a black input gets the replacement
            // black, not pure black.
            Drawable outerSelected = outer.getConstantState().newDrawable().mutate();
            if (isWhite) {
                outerSelected.setTint(res.getColor(R.color.zm_v2_anno_toolbar_icon_white_selected_outer));
            } else {
                outerSelected.setTint(color);
            }
            selected = new LayerDrawable(new Drawable[]{normal, outerSelected});
        }

        // StateListDrawable
        StateListDrawable result = new StateListDrawable();
        // Selected
        result.addState(new int[]{android.R.attr.state_selected}, selected);
        // Pressed
        result.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // Normal
        result.addState(new int[]{}, normal);

        return result;
    }

    /**
     * Returns null for a null drawable. With isTint false, the drawable is layered unchanged. With
     * isTint true, a mutated copy is tinted: the selected colour wins over the disabled colour,
     * and every other state gets the default gray.
     */
    public static Drawable createShapeBackground(Context context, Drawable drawable, int color, boolean isOval, boolean isTint) {
        if (drawable == null) return null;

        // For example, at density 2.75 the size is 32 × 2.75 + 0.5 = 88.5, truncated to 88px, and
        // the radius is 6 × 2.75 + 0.5 = 17px.
        int size = dpToPx(context, 32);
        int cornerRadius = dpToPx(context, 6);

        Resources res = context.getResources();

        Drawable cloned = null;
        if(isTint) {
            cloned = drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate()
                    : null;
            if (cloned != null) {
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected},                  // selected_shape
                        new int[]{-android.R.attr.state_enabled},                   // disable_shape
                        new int[]{}
                };

                int[] colors = new int[]{
                        res.getColor(R.color.zm_v2_anno_toolbar_icon_selected_shape),
                        res.getColor(R.color.zm_v2_anno_toolbar_icon_disable_shape),
                        res.getColor(R.color.zm_v2_anno_toolbar_icon_default_gray),
                };

                cloned.setTintList(new ColorStateList(states, colors));
            }
        }

        Drawable background = null;
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        bgShape.setSize(size, size);
        // A GradientDrawable applies the corner radius only to a rectangle, so it has no effect
        // when isOval is true.
        bgShape.setCornerRadius(cornerRadius);

        // These rows are matched in order: pressed and selected, then pressed only, then selected
        // only. The caller's colour applies only when neither state is set.
        int[][] bgStates = new int[][]{
                new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed, -android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected},
                new int[]{},
        };

        int[] bgColors = new int[]{
                res.getColor(R.color.zm_v2_anno_toolbar_icon_selected_pressed_background),
                res.getColor(R.color.zm_v2_anno_toolbar_icon_pressed_background),
                res.getColor(R.color.zm_v2_anno_toolbar_icon_selected_background),
                color,
        };

        bgShape.setTintList(new ColorStateList(bgStates, bgColors));
        background = bgShape;

        LayerDrawable signalLayer = new LayerDrawable(new Drawable[]{
                background,
                isTint? cloned:drawable,
        });

        return signalLayer;
    }
    private static int dpToPx(Context ctx, float dp) {
        // Without a context, dp is returned as whole pixels with no density scaling.
        if (ctx == null) return (int) dp;
        // Adding 0.5 before the int cast rounds to the nearest pixel, not down.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
