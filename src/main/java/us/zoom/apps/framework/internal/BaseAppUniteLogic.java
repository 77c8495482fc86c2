/*
 * The logic of a hybrid screen that shows an internal app. Its views come from the delegate;
 * navigating builds the WebView, and the subclass then launches its app into it. The sink that
 * receives the launched app exists while the view does.
 */
package us.zoom.apps.framework.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import us.zoom.unite.logic.UniteLogic;
import us.zoom.unite.logic.UniteLogicDelegate;

public abstract class BaseAppUniteLogic<F extends Fragment> extends UniteLogic<F> {

    private InternalAppSink internalAppSink;

    public BaseAppUniteLogic(F fragment, UniteLogicDelegate delegate) {
        super(fragment, delegate.getUi());
    }

    public abstract String getTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        internalAppSink = new InternalAppSink(safeWebViewWrapper);
        return root;
    }

    @Override
    public void onDestroyView() {
        internalAppSink = null;
        super.onDestroyView();
    }

    @Override
    protected void executeBusinessForNavigate() {
        createAndInitWebViewLayout();
    }

    /**
     * Null before the view is created and after it is destroyed.
     */
    protected InternalAppSink getInternalAppSink() {
        return internalAppSink;
    }
}
