/*
 * Options of a hybrid screen; Options.setEnabled(false) turns the title bar off.
 */
package us.zoom.unite.logic;

import androidx.fragment.app.Fragment;

public class UniteConfig {

    /**
     * No instances are made; the nested Builder carries the settings.
     */
    private UniteConfig() {
    }

    public static class Builder {
        final Fragment fragment;
        /**
         * Defaults to enabled options, so a builder without setOptions leads to a title bar.
         */
        Options options = new Options();

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public static class Options {
            /**
             * Read by UniteLogicDelegate to decide whether a TitleBarConfig is built.
             */
            boolean enabled = true;

            public Options setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }
        }
    }
}
