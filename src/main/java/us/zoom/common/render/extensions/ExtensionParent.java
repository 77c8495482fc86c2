/* Holder of render extensions, told when one of them changes size. */
package us.zoom.common.render.extensions;

public interface ExtensionParent {
    void onChildSizeChange(RenderExtension child, int oldWidth, int oldHeight, int newWidth, int newHeight);
}
