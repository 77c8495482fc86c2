/* Base of the configurations handed to a component at start-up: it carries the context. */
package us.zoom.android.initializaition;

import android.content.Context;

public class InitConfig {
    protected final Context context;

    public InitConfig(Context context) {
        this.context = context;
    }
}
