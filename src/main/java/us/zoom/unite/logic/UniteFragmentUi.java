/*
 * The views of a hybrid screen in a fragment: a title bar from the TitleBarConfig (none without a
 * config) above a content area that fills the rest.
 */
package us.zoom.unite.logic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import us.zoom.unite.logic.titlebar.TitleBarConfig;

public class UniteFragmentUi implements UniteUi {

    private final Fragment fragment;
    private final TitleBarConfig titleBarConfig;
    /**
     * Stays null without a TitleBarConfig, which makes setTitle a no-op.
     */
    private TextView titleView;
    /**
     * Null until onCreateView runs, so getContentView returns null before then.
     */
    private FrameLayout contentView;

    public UniteFragmentUi(Fragment fragment, TitleBarConfig titleBarConfig) {
        this.fragment = fragment;
        this.titleBarConfig = titleBarConfig;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = fragment.requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (titleBarConfig != null) {
            titleView = new TextView(context);
            // 12 dp in pixels, truncated: at density 2.625 it is 31.5, giving 31.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, padding);
            // Starts from the configured text, or empty when none is set; setTitle may replace it
            // later.
            titleView.setText(titleBarConfig.getTitleText());
            root.addView(titleView);
        }
        contentView = new FrameLayout(context);
        // Height 0 with weight 1 gives the content all the height the title bar leaves, or the
        // whole root without one.
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public ViewGroup getContentView() {
        return contentView;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
