/* Base of the SDK's view models; each names itself for its log lines. */
package us.zoom.libtools.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ZmBaseViewModel extends ViewModel {
    public abstract String getTag();
}
