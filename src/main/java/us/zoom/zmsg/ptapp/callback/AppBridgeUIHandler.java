/*
 * Java side of a native event bridge that is tied to a MessengerInst. The constructor registers
 * the object for release and obtains a native handle. Events enter through onEventReceived, which
 * forwards any throwable to the default uncaught exception handler. Only event id 6 with the
 * string "DLEv_Deeplink" is acted on. Its extra string is parsed as JSON, and when the target is
 * "chat" a DeeplinkChatEvent carrying clientId and action is posted to ZmEventBus. release frees
 * the handle once and zeroes it.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.eventbus.DeeplinkChatEvent;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.eventbus.ZmEventBus;
import us.zoom.libtools.interfaces.IReleasable;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.zmsg.msgapp.MessengerInst;

public class AppBridgeUIHandler implements IReleasable {
    private static final String TAG = "AppBridgeUIHandler";

    /**
     * Zero means nativeInit failed or release already ran; initialized() and release() both test
     * it.
     */
    private long mNativeHandle = 0;

    public AppBridgeUIHandler(MessengerInst inst) {
        inst.addReleasable(this);
        init();
    }

    private void onEventReceivedImpl(int eventId, String strval, String strvalExtra) {
        if (eventId != 6) {
            return;
        }
        if (ZmStringUtils.isEqual(strval, "DLEv_Deeplink", false)) {
            // deeplink
            try {
                // Any of clientId, action or target missing or not a string makes getString throw
                // JSONException, which is logged below, and nothing is posted.
                JSONObject root = new JSONObject(strvalExtra);
                String clientId = root.getString("clientId");
                String action = root.getString("action");
                String target = root.getString("target");
                // Deeplinks with other targets are parsed but dropped.
                if (ZmStringUtils.isEqual(target, "chat", false)) {
                    DeeplinkChatEvent event = new DeeplinkChatEvent(clientId, action);
                    ZmEventBus.getInstance().post(event);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "failed to parse payload: " + e.getMessage());
            }

        }
    }

    protected void init() {
        try {
            // A failed native call, such as a missing native library, is caught and logged; the
            // handle stays 0, so release later does nothing.
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init AppBridgeUIHandler failed");
        }
    }

    protected void onEventReceived(int eventId, String strval, String strvalExtra) {
        try {
            onEventReceivedImpl(eventId, strval, strvalExtra);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    @Override
    public void release() {
        // The zero check plus the reset make repeated release calls do nothing after the first.
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    protected boolean initialized() {
        return mNativeHandle != 0;
    }
}
