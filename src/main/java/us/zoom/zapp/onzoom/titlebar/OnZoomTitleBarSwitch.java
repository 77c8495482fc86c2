/*
 * Keeps one cached title bar per Type and sends every call to the bar for the current type.
 * getTitleBarView switches the type, creating the bar on first use, then attaches the fragment and
 * inflates its view. attachCurrent belongs after that, because listeners bind to the widgets
 * createView found. Dispatch and refresh calls reach only the current bar, while detachAll clears
 * the fragment from every cached bar and keeps the bars for reuse.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that keeps track of the switch of OnZoomTitleBar
 */
public class OnZoomTitleBarSwitch {

    /**
     * Maps both a name and a numeric URL type to a variant, and anything unmatched resolves to
     * DEFAULT.
     */
    public enum Type {
        VIRTUAL("Virtual",1),
        IN_PERSON("InPerson",2),
        DEFAULT("default",-1);

        private final String mUniqueName;
        private final int mUrlType;
        Type(String uniqueName,int urlType) {
            this.mUniqueName = uniqueName;
            this.mUrlType = urlType;
        }

        /**
         * Matching is exact and case-sensitive, and null gives DEFAULT because equals on a
         * constant never matches null.
         */
        public static Type get(String uniqueName){
            return VIRTUAL.mUniqueName.equals(uniqueName) ? VIRTUAL :
                    (IN_PERSON.mUniqueName.equals(uniqueName) ? IN_PERSON : DEFAULT);
        }

        /**
         * For example, 2 gives IN_PERSON, 1 gives VIRTUAL, and 0 or any other value gives DEFAULT.
         */
        public static Type get(int urlType){
            return VIRTUAL.mUrlType == urlType ? VIRTUAL :
                    (IN_PERSON.mUrlType == urlType ? IN_PERSON : DEFAULT);
        }
    }

    private Type currentType = Type.DEFAULT;

    private final Map<Type, AbsOnZoomTitleBar> titleBars = new HashMap<>();

    /**
     * DEFAULT is seeded here with an InitialTitleBar, so setCurrentType never calls createTitleBar
     * for DEFAULT.
     */
    public OnZoomTitleBarSwitch() {
        titleBars.put(currentType, new InitialTitleBar());
    }

    private AbsOnZoomTitleBar createTitleBar(Type currentType) {
        AbsOnZoomTitleBar titleBar = null;
        // VIRTUAL falls through to the default branch and gets a DefaultTitleBar.
        switch (currentType) {
            case IN_PERSON:
                titleBar = new InPersonTitleBar();
                break;
            default:
                titleBar = new DefaultTitleBar();
        }
        return titleBar;
    }

    public void attachCurrent() {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.attach();
        }
    }

    public void refreshCurrentVisibility() {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.refreshVisibility();
        }
    }

    /**
     * A bar is created only the first time its type is used, so switching back later reuses the
     * same instance and its cached widgets.
     */
    public void setCurrentType(Type currentType) {
        this.currentType = currentType;
        if (!titleBars.containsKey(currentType)) {
            titleBars.put(currentType, createTitleBar(currentType));
        }
    }

    public void setFragment(Type type, Fragment fragment) {
        AbsOnZoomTitleBar titleBar = titleBars.get(type);
        if (titleBar != null) {
            titleBar.attachFragment(fragment);
        }
    }

    public void setDefaultFragment(Fragment fragment) {
        setFragment(Type.DEFAULT, fragment);
    }

    public View getTitleBarView(Type type, Fragment fragment) {
        if (!currentType.equals(type)) {
            setCurrentType(type);
        }
        AbsOnZoomTitleBar currentTile = titleBars.get(currentType);
        // Each call inflates again and replaces the widget fields the bar held for any earlier
        // view.
        return currentTile == null ? null : currentTile.attachFragment(fragment).createView();
    }

    public void dispatchAction(AbsOnZoomTitleBar.Action action) {
        AbsOnZoomTitleBar currentTile = titleBars.get(currentType);
        if (currentTile != null) {
            currentTile.dispatchAction(action);
        }
    }

    public void dispatchAction(AbsOnZoomTitleBar.Action action, Object data) {
        AbsOnZoomTitleBar currentTile = titleBars.get(currentType);
        if (currentTile != null) {
            currentTile.dispatchAction(action, data);
        }
    }

    public void detachAll() {
        for (AbsOnZoomTitleBar titleBar : titleBars.values()) {
            titleBar.detach();
        }
    }

    public Type getCurrentType() {
        return currentType;
    }
}
