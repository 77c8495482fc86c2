/*
 * A hybrid screen logic for a page that is a web app of its own.
 */
package us.zoom.unite.logic;

import androidx.fragment.app.Fragment;

public abstract class UniteWebFragmentLogic<F extends Fragment> extends UniteFragmentLogic<F> {

    public UniteWebFragmentLogic(F fragment, UniteFragmentUi ui) {
        super(fragment, ui);
    }
}
