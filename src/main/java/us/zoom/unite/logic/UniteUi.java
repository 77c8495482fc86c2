/*
 * The views of a hybrid screen: a root with an optional title bar above the content area that
 * holds the WebView.
 */
package us.zoom.unite.logic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface UniteUi {
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    ViewGroup getContentView();

    void setTitle(CharSequence title);
}
