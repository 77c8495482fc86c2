/* Notifies the annotation toolbar's views of changes. */
package us.zoom.feature.annotate.toolbar.uinotify;

public class UiNotifier {
}
