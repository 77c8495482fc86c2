/* A request from the sidecar's native side to the sidecar screen: an action name and its data. */
package us.zoom.zapp.sidecar;

import androidx.annotation.Nullable;

public class ZappSidecarRequest<T> {
    @Nullable
    private String action;
    @Nullable
    private T data;

    @Nullable
    public String getAction() {
        return action;
    }

    public void setAction(@Nullable String action) {
        this.action = action;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }
}
