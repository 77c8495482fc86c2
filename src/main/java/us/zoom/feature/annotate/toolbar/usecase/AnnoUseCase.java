/* The annotation actions the toolbar runs. */
package us.zoom.feature.annotate.toolbar.usecase;

public interface AnnoUseCase {
}
