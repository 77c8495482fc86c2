/*
 * Position and size of a render unit on screen, in pixels.
 */
package us.zoom.common.render.units;

public class RenderUnitRect {
    public int x;
    public int y;
    public int width;
    public int height;
}
