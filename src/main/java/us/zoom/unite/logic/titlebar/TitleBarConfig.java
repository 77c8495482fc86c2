/*
 * What the title bar of a hybrid screen shows.
 */
package us.zoom.unite.logic.titlebar;

import androidx.fragment.app.Fragment;

public class TitleBarConfig {

    private final Fragment fragment;
    private Title title;

    public TitleBarConfig(Fragment fragment) {
        this.fragment = fragment;
    }

    public TitleBarConfig setTitle(Title title) {
        this.title = title;
        return this;
    }

    /**
     * The title text, or "" when no title text is set.
     */
    public CharSequence getTitleText() {
        return title == null || title.text == 0 ? "" : fragment.getText(title.text);
    }

    public static class Title {
        private int text;

        public Title setText(int text) {
            this.text = text;
            return this;
        }
    }
}
