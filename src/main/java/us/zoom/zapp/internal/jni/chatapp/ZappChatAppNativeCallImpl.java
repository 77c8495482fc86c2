/*
 * Carries out chat app requests on the Java side. It picks a chat service through ZmServiceBridge
 * on every call, using the meeting service when isConf is true and the IM service otherwise.
 * Compose state comes from a ZappChatViewModel obtained from the ViewModelProvider that the owner
 * binds and unbinds. While no provider is bound, steps that need the view model are skipped. When
 * no service is found, the service-backed methods do nothing or return null.
 */
package us.zoom.zapp.internal.jni.chatapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.core.helper.Logger;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.module.api.chat.ICommonChatService;
import us.zoom.module.api.chat.IIMChatService;
import us.zoom.module.api.chat.IMeetingChatService;
import us.zoom.uicommon.widget.Toast2;
import us.zoom.videomeetings.R;
import us.zoom.zapp.chatapp.ZappChatAction;
import us.zoom.zapp.chatapp.ZappChatViewModel;

public class ZappChatAppNativeCallImpl extends AbsZappChatAppNativeCall{

    private static final String TAG = "ZappChatAppNativeCallImpl";

    /**
     * The default of true is always overwritten by the constructor argument, and the value never
     * changes afterwards.
     */
    private boolean isConf = true;

    /**
     * Null until bindViewModelProvider and again after unbindViewModelProvider; every use checks
     * it first.
     */
    private ViewModelProvider mVMP;

    public ZappChatAppNativeCallImpl(boolean isConf) {
        this.isConf = isConf;
    }


    @Override
    public void bindViewModelProvider(@NonNull ViewModelProvider vmp) {
        Logger.d(TAG, "java bindViewModelProvider called");
        mVMP = vmp;
    }

    @Override
    void sinkComposeText(String sessionId, String appId) {
        Logger.d(TAG, "java composeText called");
        // Stays false when no provider is bound or the LiveData value has not been set, so discard
        // confirmation is off by default.
        boolean isConfirmationOnDiscard = false;
        if (mVMP != null) {
            final ZappChatViewModel vm = mVMP.get(ZappChatViewModel.class);
            if (vm.getConfirmationOnDiscard().getValue() != null) {
                isConfirmationOnDiscard = vm.getConfirmationOnDiscard().getValue();
            }
        }
        ICommonChatService chatService = getService();
        if (chatService != null) {
            chatService.composeText(isConfirmationOnDiscard, sessionId, appId);
        }
    }

    @Override
    String sinkGetPreferredLanguage() {
        // Looks up IMeetingChatService directly instead of calling getService, so the language
        // comes from the meeting service even when isConf is false; an empty string is returned if
        // that service is absent.
        ICommonChatService chatService = ZmServiceBridge.getInstance().getService(IMeetingChatService.class);
        String language = "";
        if (chatService != null) {
            language = chatService.getPreferredLanguage();
            Logger.i(TAG, "sinkGetPreferredLanguage, ret = " + language);
        }

        return language;
    }

    @Override
    String sinkGetChatMessage(String sessionId, String messageId, String appId) {
        Logger.d(TAG, "java sinkGetChatMessage called");
        ICommonChatService chatService = getService();
        if (chatService != null) {
            // Only sessionId and messageId reach the service; appId is not used here.
            return chatService.getChatMessage(sessionId, messageId);
        }
        return null;
    }

    @Override
    String sinkGetChatMessageType(String sessionId, String messageId, String appId) {
        Logger.d(TAG, "java sinkGetChatMessageType called");
        ICommonChatService chatService = getService();
        if (chatService != null) {
            return chatService.getChatMessageType(sessionId, messageId);
        }
        return null;
    }

    @Override
    void sinkJumpToChatChannel(String sendJid, String receiveJid, String threadID, String openType) {
        Logger.d(TAG, "java jumpToChatChannel called");
        ICommonChatService chatService = getService();
        if (chatService != null) {
            // ZmStringUtils.getOrDefault supplies "1" in place of openType per its own rule, and
            // the trailing false is passed as a constant.
            chatService.jumpToChatChannel(sendJid, receiveJid, threadID, ZmStringUtils.getOrDefault(openType, "1"), false);
        }
    }

    @Override
    void sinkJumpToContact(String jid) {
        Logger.d(TAG, "java jumpToChatChannel called");
        ICommonChatService chatService = getService();
        if (chatService != null) {
            chatService.jumpToContact(jid);
    }
    }

    @Override
    byte[] sinkGetChatAppContext(String jid, String message, String appId) {
        Logger.d(TAG, "java sinkGetChatAppContext called");
        ZMsgProtos.ChatAppComposeContext.Builder builder = ZMsgProtos.ChatAppComposeContext.newBuilder();
        // An empty message selects the compose context from the view model. For example, content
        // "hi" with selectedCompose "x" yields a proto with content="hi", compose="hi" and
        // selectedCompose="x". That result is returned without consulting the chat service.
        if (TextUtils.isEmpty(message)) {
            if (mVMP != null) {
                final ZappChatViewModel vm = mVMP.get(ZappChatViewModel.class);
                String content = vm.getContent().getValue();
                if (content != null) {
                    builder.setContent(content);
                    builder.setCompose(content);
                }
                String selectedCompose = vm.getSelectedCompose().getValue();
                if (selectedCompose != null) {
                    builder.setSelectedCompose(selectedCompose);
                }
                // If the message is empty but no provider is bound, control falls through to the
                // service path below.
                return builder.build().toByteArray();
            }
        }
        ICommonChatService chatService = getService();
        if (chatService != null) {
            // The service context fills only the content field, and the builder may still hold
            // nothing if ctx is null. In that case an empty-but-valid proto is returned, while a
            // missing service returns null instead.
            String ctx = chatService.getChatContext(jid, message, appId);
            if (ctx != null) {
                builder.setContent(ctx);
            }
            return builder.build().toByteArray();
        }
        return null;
    }

    @Override
    void sinkResize(int width, int height) {
        ICommonChatService chatService = getService();
        if (chatService != null) {
            chatService.resize(width, height);
        }
    }

    @Override
    void sinkAppendCardToComposeV2(byte[] card) {
        Logger.d(TAG, "java sinkAppendCardToComposeV2 called");
        ICommonChatService chatService = getService();
        if (chatService != null) {
            chatService.appendCardToComposeV2(card);
        }
    }

    @Override
    void sinkSetConfirmationOnDiscard(boolean isConfirm) {
        ICommonChatService chatService = getService();
        if (chatService != null) {
            chatService.sinkSetConfirmationOnDiscard(isConfirm);
        }
    }

    @Override
    void sinkCloseModal() {
        Logger.d(TAG, "java sinkCloseModal called");
        if (mVMP != null) {
            // The close request is posted as a "closeModal" action on the view model and is
            // silently dropped when no provider is bound.
            ZappChatAction<String> action = new ZappChatAction<>();
            action.setAction("closeModal");
            mVMP.get(ZappChatViewModel.class).postAction(action);
        }
    }

    @Override
    void sinkCopyText(String json) {
        // Expects JSON such as {"text":"abc"}, which copies "abc" to the clipboard under the label
        // "zmWriteTextToClipboard" and shows a copied toast.
        if (ZmStringUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // optString returns an empty string for a missing key, so JSON without "text" falls
            // into the empty check below and copies nothing.
            String content = obj.optString("text");
            if (ZmStringUtils.isEmpty(content)) {
                return;
            }

            Context ctx = ZmBaseApplication.getAppContext();
            if (ctx != null) {
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("zmWriteTextToClipboard", content));
                Toast2.show(R.string.zm_lbl_copy_to_clipboard);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the clipboard is left unchanged and no toast appears.
            Logger.e(TAG, "WriteTextToClipboard failed");
        }
    }

    @Override
    public void unbindViewModelProvider() {
        Logger.d(TAG, "java unbindViewModelProvider called");
        mVMP = null;
    }

    /**
     * The lookup is repeated on every call instead of being cached, and it can return null if the
     * chosen service is not available, which every caller checks.
     */
    private ICommonChatService getService() {
        if (isConf) {
            return ZmServiceBridge.getInstance().getService(IMeetingChatService.class);
        } else {
            return ZmServiceBridge.getInstance().getService(IIMChatService.class);
        }
    }
}
