/*
 * Tests the handler for native chat-app calls, which answers either from a bound ZappChatViewModel
 * or from the chat service registered on ZmServiceBridge. Context answers are protobuf messages,
 * and the fields helper flattens them into number=value strings for comparison. Calls that post UI
 * work reach the view model only after the main looper runs. The chat service is cleared after
 * each test, so the next test starts without it.
 */
package us.zoom.zapp.internal.jni.chatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.protobuf.CodedInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.chat.IMeetingChatService;
import us.zoom.zapp.chatapp.ZappChatViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = ZmBaseApplication.class)
public class ZappChatAppNativeCallImplTest {

    /**
     * Logs composeText and jumpToChatChannel calls as strings and returns fixed values for the
     * language and the chat context; every other method does nothing.
     */
    static class FakeChat implements IMeetingChatService {
        final List<String> calls = new ArrayList<>();

        @Override public void composeText(boolean confirm, String sessionId, String appId) { calls.add("compose " + confirm); }
        @Override public String getPreferredLanguage() { return "de"; }
        @Override public String getChatMessage(String sessionId, String messageId) { return null; }
        @Override public String getChatMessageType(String sessionId, String messageId) { return null; }
        @Override public void jumpToChatChannel(String send, String receive, String thread, String openType, boolean b) { calls.add("jump " + openType); }
        @Override public void jumpToContact(String jid) { }
        @Override public String getChatContext(String sessionId, String messageId, String appId) { return "ctx:" + messageId; }
        @Override public void resize(int width, int height) { }
        @Override public void appendCardToComposeV2(byte[] card) { }
        @Override public void sinkSetConfirmationOnDiscard(boolean isConfirm) { }
    }

    @After
    public void unregister() {
        // Registering null removes the fake chat service from the bridge.
        ZmServiceBridge.getInstance().registerService(IMeetingChatService.class, null);
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. For each tag it keeps the field
     * number, which is the tag shifted right by three to drop the wire type (tag 10 gives field
     * 1), and reads the value as a string.
     */
    private static List<String> fields(byte[] bytes) throws Exception {
        List<String> out = new ArrayList<>();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            out.add((tag >>> 3) + "=" + in.readString());
        }
        return out;
    }

    @Test
    public void chatContextComesFromTheComposerOrTheService() throws Exception {
        ZappChatAppNativeCallImpl impl = new ZappChatAppNativeCallImpl(true);
        // With no view model provider bound and an empty message id, no context is produced.
        assertNull(impl.sinkGetChatAppContext("jid", "", "app"));

        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        ZappChatViewModel vm = provider.get(ZappChatViewModel.class);
        vm.getContent().setValue("hi");
        vm.getSelectedCompose().setValue("x");
        // Once the provider is bound and the message id is empty, the context comes from the view
        // model: fields 1 and 2 both carry the content, and field 3 carries the selected compose
        // text.
        impl.bindViewModelProvider(provider);
        assertEquals(List.of("1=hi", "2=hi", "3=x"), fields(impl.sinkGetChatAppContext("jid", "", "app")));

        FakeChat chat = new FakeChat();
        ZmServiceBridge.getInstance().registerService(IMeetingChatService.class, chat);
        // With a message id and a registered service, the context is the service's string alone,
        // in field 1.
        assertEquals(List.of("1=ctx:m1"), fields(impl.sinkGetChatAppContext("jid", "m1", "app")));

        // The confirmation flag set on the view model reaches composeText as its confirm argument,
        // which the log shows as "compose true".
        vm.getConfirmationOnDiscard().setValue(true);
        impl.sinkComposeText("s", "app");
        // The null open type reaches the service as "1", as the "jump 1" entry shows.
        impl.sinkJumpToChatChannel("a", "b", "t", null);
        assertEquals(List.of("compose true", "jump 1"), chat.calls);
        assertEquals("de", impl.sinkGetPreferredLanguage());

        impl.sinkCloseModal();
        // Closing the modal posts its work to the main looper, and idling the looper lets the
        // "closeModal" action reach the view model.
        ShadowLooper.idleMainLooper();
        assertEquals("closeModal", vm.getAction().getValue().getAction());
    }

    @Test
    public void copyTextPutsTheTextOnTheClipboard() {
        ZappChatAppNativeCallImpl impl = new ZappChatAppNativeCallImpl(false);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Malformed JSON and JSON without a "text" key both leave the clipboard empty; only a
        // "text" value is copied, followed by a confirmation toast.
        impl.sinkCopyText("{broken");
        impl.sinkCopyText("{\"other\":1}");
        assertNull(clipboard.getPrimaryClip());
        impl.sinkCopyText("{\"text\":\"abc\"}");
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
