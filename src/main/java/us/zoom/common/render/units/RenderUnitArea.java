/* Position and size of a render unit inside its render view, in pixels. */
package us.zoom.common.render.units;

/**
 * Immutable value made of left, top, width and height, and equal to another area only when all
 * four match. hashCode folds the fields with 31, so (0,0,1,1) gives ((0*31+0)*31+1)*31+1 = 32.
 * toString prints an area such as {10,20,300x200}.
 */
public class RenderUnitArea {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public RenderUnitArea(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RenderUnitArea)) {
            return false;
        }
        RenderUnitArea other = (RenderUnitArea) o;
        return left == other.left && top == other.top && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "RenderUnitArea{" + left + "," + top + "," + width + "x" + height + "}";
    }
}
