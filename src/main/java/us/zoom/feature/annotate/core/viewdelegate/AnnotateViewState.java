/*
 * Immutable value pairing an annotation view's instance type and presenter flag with a share
 * source id; its constructor only assigns the three components.
 */
package us.zoom.feature.annotate.core.viewdelegate;

public record AnnotateViewState(int instanceType, boolean isPresenter, long shareSourceId) {
    public AnnotateViewState(int instanceType, boolean isPresenter, long shareSourceId) {
        this.instanceType = instanceType;
        this.isPresenter = isPresenter;
        this.shareSourceId = shareSourceId;
    }
}
