/*
 * A hybrid screen logic that navigates as soon as its view is created.
 */
package us.zoom.unite.logic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class UniteFragmentLogic<F extends Fragment> extends UniteLogic<F> {

    public UniteFragmentLogic(F fragment, UniteFragmentUi ui) {
        super(fragment, ui);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        executeBusinessForNavigate();
        return root;
    }
}
