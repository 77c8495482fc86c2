/* Annotation settings the popups ask for. */
package us.zoom.feature.annotate.toolbar.uicallback;

public interface AnnoConfigCallback {
    boolean isClearViewerEnabled();
}
