/*
 * Exposes the webwb_canvas_fragment_wrapper_layout layout as a FrameLayout root plus the
 * FragmentContainerView that holds the canvas fragment. inflate builds the tree and defers to
 * bind, which finds the container by id and throws if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

// ViewBinding class for webwb_canvas_fragment_wrapper_layout.xml
public final class WebwbCanvasFragmentWrapperLayoutBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Container with id canvasUiFragment; never null, because bind throws instead.
     */
    @NonNull
    public final FragmentContainerView canvasUiFragment;

    private WebwbCanvasFragmentWrapperLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FragmentContainerView canvasUiFragment
    ) {
        this.rootView = rootView;
        this.canvasUiFragment = canvasUiFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebwbCanvasFragmentWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebwbCanvasFragmentWrapperLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The inflater never attaches; root only supplies layout params, and attaching happens
        // below, which needs a non-null root.
        View rootView = inflater.inflate(R.layout.webwb_canvas_fragment_wrapper_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static WebwbCanvasFragmentWrapperLayoutBinding bind(@NonNull View rootView) {
        // Only one view is required, so a single lookup decides whether the binding can be built.
        int id = R.id.canvasUiFragment;
        // Looks the id up under rootView; null means the layout lacks the container.
        FragmentContainerView canvasUiFragment = ViewBindings.findChildViewById(rootView, id);
        if (canvasUiFragment == null) {
            // Full resource name in package:type/entry form, so the exception message names the
            // missing id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException when rootView is not a FrameLayout.
        return new WebwbCanvasFragmentWrapperLayoutBinding((FrameLayout) rootView, canvasUiFragment);
    }
}
