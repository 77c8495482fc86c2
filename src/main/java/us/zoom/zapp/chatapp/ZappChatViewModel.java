/*
 * State of the chat app screen shared with the chat app's native side: the composer's content and
 * selection, whether discarding asks for confirmation, and the actions posted to the screen.
 */
package us.zoom.zapp.chatapp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ZappChatViewModel extends ViewModel {
    private final MutableLiveData<Boolean> confirmationOnDiscard = new MutableLiveData<>();
    private final MutableLiveData<String> content = new MutableLiveData<>();
    private final MutableLiveData<String> selectedCompose = new MutableLiveData<>();
    private final MutableLiveData<ZappChatAction<?>> action = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<Boolean> getConfirmationOnDiscard() {
        return confirmationOnDiscard;
    }

    @NonNull
    public MutableLiveData<String> getContent() {
        return content;
    }

    @NonNull
    public MutableLiveData<String> getSelectedCompose() {
        return selectedCompose;
    }

    @NonNull
    public LiveData<ZappChatAction<?>> getAction() {
        return action;
    }

    /** Safe from any thread: the action reaches observers on the main thread. */
    public void postAction(@NonNull ZappChatAction<?> chatAction) {
        action.postValue(chatAction);
    }
}
