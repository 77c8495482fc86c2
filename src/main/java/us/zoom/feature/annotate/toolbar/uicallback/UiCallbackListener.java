/* Callback of the annotation toolbar to its host UI. */
package us.zoom.feature.annotate.toolbar.uicallback;

public interface UiCallbackListener {
}
