/* One drawing step that a render unit hands to its extensions. */
package us.zoom.common.render;

public interface RenderOperation {
}
