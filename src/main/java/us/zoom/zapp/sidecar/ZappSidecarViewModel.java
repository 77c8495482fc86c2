/*
 * Carries the sidecar's native requests to the sidecar screen: call-to-action status updates,
 * other requests, and confirmations the user has to answer.
 */
package us.zoom.zapp.sidecar;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import us.zoom.zapp.protos.ZappProtos;

public class ZappSidecarViewModel extends ViewModel {
    private final MutableLiveData<ZappSidecarRequest<ZappProtos.CTAStatusList>> ctaStatus = new MutableLiveData<>();
    private final MutableLiveData<ZappSidecarRequest<String>> request = new MutableLiveData<>();
    private final MutableLiveData<ZappProtos.ZappSidecarConfirmInfo> userConfirm = new MutableLiveData<>();

    public void updateCtaStatus(@NonNull ZappSidecarRequest<ZappProtos.CTAStatusList> status) {
        ctaStatus.postValue(status);
    }

    public void sendRequest(@NonNull ZappSidecarRequest<String> sidecarRequest) {
        request.postValue(sidecarRequest);
    }

    public void showUserConfirm(@NonNull ZappProtos.ZappSidecarConfirmInfo info) {
        userConfirm.postValue(info);
    }
}
