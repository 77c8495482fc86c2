/*
 * Builds the views of a hybrid screen from its UniteConfig: with the options disabled the screen
 * has no title bar.
 */
package us.zoom.unite.logic;

import androidx.fragment.app.Fragment;

import us.zoom.unite.logic.titlebar.TitleBarConfig;

public class UniteLogicDelegate {

    private final UniteFragmentUi ui;

    public UniteLogicDelegate(Fragment fragment, UniteConfig.Builder config) {
        ui = new UniteFragmentUi(fragment, config.options.enabled ? new TitleBarConfig(config.fragment) : null);
    }

    public UniteUi getUi() {
        return ui;
    }
}
