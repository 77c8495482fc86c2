/* Names a fragment page, by class and tag, and what to do with it. */
package us.zoom.module.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class FragmentPageInfo {
    @NonNull
    private final PageAction action;
    @NonNull
    private final Class<? extends Fragment> fragmentClass;
    @NonNull
    private final String tag;

    public FragmentPageInfo(@NonNull PageAction action, @NonNull Class<? extends Fragment> fragmentClass, @NonNull String tag) {
        this.action = action;
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    @NonNull
    public PageAction getAction() {
        return action;
    }

    @NonNull
    public String getTag() {
        return tag;
    }
}
