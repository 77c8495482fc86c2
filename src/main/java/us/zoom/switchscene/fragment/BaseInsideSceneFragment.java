/*
 * A fragment shown as one scene of the meeting's main screen: once its view exists it sets up its
 * live data and registers its UIs, and it unregisters them when the view goes.
 */
package us.zoom.switchscene.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;

public abstract class BaseInsideSceneFragment<T> extends Fragment {

    protected AddOrRemoveConfLiveDataImpl mBaseAddOrRemoveConfLiveDataImpl = new AddOrRemoveConfLiveDataImpl();

    public abstract void initLiveData();

    public abstract void registerUIs();

    public abstract void unRegisterUIs();

    public abstract String getFragmentTAG();

    public abstract T getCurrentInsideScene();

    public abstract String getTAG();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLiveData();
        registerUIs();
    }

    @Override
    public void onDestroyView() {
        unRegisterUIs();
        super.onDestroyView();
    }
}
