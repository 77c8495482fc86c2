/* An action that the chat app's native side asks the chat app screen to perform, with optional data. */
package us.zoom.zapp.chatapp;

import androidx.annotation.Nullable;

public class ZappChatAction<T> {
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
