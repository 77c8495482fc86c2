/*
 * Gives each title bar variant a shared lifecycle: attach a fragment, inflate and cache widgets
 * with createView, bind click listeners with attach, and drop the fragment with detach. Clicks and
 * dispatched actions go to a TitleBarHelper for that fragment, which subclasses supply through
 * getHelper. Every later call reads the fragment field, so actions sent before attachFragment or
 * after detach do nothing.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * title bar displayed at the top of OnZoom fragments
 */
public abstract class AbsOnZoomTitleBar implements View.OnClickListener {

    protected Fragment fragment;

    abstract <T extends TitleBarHelper> T getHelper(Fragment fragment);

    /**
     * Returns this so a caller can chain createView, as the switch does.
     */
    public AbsOnZoomTitleBar attachFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public void detach() {
        this.fragment = null;
    }

    abstract void refreshVisibility();

    public abstract View createView();

    public void attach() {
        bindClickListeners();
    }

    abstract void bindClickListeners();

    /**
     * An added fragment gets its helper from a ViewModelProvider scoped to it, so repeated clicks
     * reuse one instance. Otherwise a new instance is built by reflection, which needs a public
     * no-argument constructor, and a plain TitleBarHelper is used if that fails.
     */
    @SuppressWarnings("unchecked")
    protected final <T extends TitleBarHelper> T createOrGetHelper(Fragment fragment, Class<T> clazz) {
        if (!fragment.isAdded()) {
            try {
                return clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                return (T) new TitleBarHelper();
            }
        }
        return new ViewModelProvider(fragment).get(clazz);
    }

    void dispatchAction(Action action) {
        dispatchAction(action, null);
    }

    /**
     * dispatch action to the helper of the attached fragment to trigger the corresponding action
     *
     * @param <T>    the data type to be passed to the action
     * @param action the action to perform
     * @param data   the data passed through to the corresponding action
     */
    <T> void dispatchAction(Action action, T data) {
        // The helper lookup and every helper call take the fragment, so a detached bar stops here.
        if (fragment == null) {
            return;
        }

        TitleBarHelper helper = (TitleBarHelper)getHelper(fragment);
        // Only navigation, QR and resize reach the helper at this level. The other actions are
        // view updates left to subclass overrides, and data is not read here.
        switch (action) {
            case UPDATE_CHEVRON:
                helper.onNavigationClick(fragment);
                break;
            case SCAN_QR:
                helper.onScanQrClick(fragment);
                break;
            case RESIZE_EVENT:
                helper.onResizeClick(fragment);
                break;
            case UPDATE_RESIZE_UI:
            case MENU_STATUS:
            case MODIFY_TITLE:
            case MODIFY_SUBTITLE:
                break;
        }
    }

    public enum Action {
        // set the status of the chevron menu button
        UPDATE_CHEVRON,
        // update the title bar's resize ui
        UPDATE_RESIZE_UI,
        // trigger resizing view for zoom event
        RESIZE_EVENT,
        // fire up qr scanner
        SCAN_QR,
        // update the title
        MODIFY_TITLE,
        // update the subtitle
        MODIFY_SUBTITLE,
        // update the menu status
        MENU_STATUS,
    }
}
