/*
 * Carries a hybrid screen's navigation requests to the screen's view.
 */
package us.zoom.unite.logic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import us.zoom.hybrid.protos.ZmHybridProtos;

public class UniteViewModel {

    /**
     * Keeps only the latest request; an observer that starts later still gets it.
     */
    private final MutableLiveData<ZmHybridProtos.NavigateParam> navigateParam = new MutableLiveData<>();

    public void navigate(ZmHybridProtos.NavigateParam param) {
        // setValue must run on the main thread and notifies active observers at once.
        navigateParam.setValue(param);
    }

    public LiveData<ZmHybridProtos.NavigateParam> getNavigateParam() {
        return navigateParam;
    }
}
