/*
 * Robolectric tests for two event sink handlers and two helper argument checks. The multi-stream
 * handler ignores a second add of the same listener and posts its callback to the main looper. The
 * docs handler keeps one entry per add and calls each one synchronously. The private callbacks of
 * the docs handler are reached through reflection, standing in for the engine's calls.
 */
package us.zoom.internal.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.eventtrack.ZoomSDKShareSourceHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWhiteboardHelper;

@RunWith(RobolectricTestRunner.class)
public class SdkEventSinksTest {

    @Test
    public void smartNameTagChangesReachEachListenerOnceOnTheMainThread() {
        List<String> calls = new ArrayList<>();
        SDKCmmMultiStreamEventSinkHandler handler = SDKCmmMultiStreamEventSinkHandler.getInstance();
        // initialize has to run before listeners are added and events are sent.
        handler.initialize();
        SDKCmmMultiStreamEventSinkHandler.ICmmMultiStreamEventSink sink = (user, track) -> calls.add(user + "/" + track);
        handler.addListener(sink);
        // The second add of the same sink must not add a second delivery: the event below is
        // expected once.
        handler.addListener(sink);
        handler.onSmartNameTagChanged(12L, 3);
        // Nothing is delivered yet, because the call is only posted to the main looper.
        assertEquals(0, calls.size());
        // Running the main looper's queue delivers the posted call, giving "12/3".
        shadowOf(Looper.getMainLooper()).idle();
        handler.removeListener(sink);
        assertEquals(List.of("12/3"), calls);
    }

    @Test
    public void docsEventsFanOutToEveryListenerEntry() throws Exception {
        List<String> calls = new ArrayList<>();
        SDKDocsEventHandler handler = SDKDocsEventHandler.getInstance();
        handler.initialize();
        SDKDocsEventHandler.SDKDocEventListener listener = new SDKDocsEventHandler.SDKDocEventListener() {
            public void onNotifyEventWithLong(int id, long value) { calls.add(id + ":" + value); }
            public void onNotifyEventWithVoid(int id) { calls.add(id + ":void"); }
            public void onNotifyEventWithString(int id, String value) { calls.add(id + ":" + value); }
            public void onNotifyEventWithBytes(int id, byte[] value) { calls.add(id + ":" + value.length); }
        };
        handler.addListener(listener);
        // Unlike the multi-stream handler, adding twice here gives two entries, so one event
        // produces two calls.
        handler.addListener(listener);
        // The engine calls these private methods.
        Method withString = SDKDocsEventHandler.class.getDeclaredMethod("onNotifyEventWithString", int.class, String.class);
        withString.setAccessible(true);
        withString.invoke(handler, 5, "doc");
        // Each remove takes out one entry; after two removes the void event below reaches no
        // listener.
        handler.removeListener(listener);
        handler.removeListener(listener);
        Method withVoid = SDKDocsEventHandler.class.getDeclaredMethod("onNotifyEventWithVoid", int.class);
        withVoid.setAccessible(true);
        withVoid.invoke(handler, 6);
        // Only the two string calls were recorded; event 6 left no trace.
        assertEquals(List.of("5:doc", "5:doc"), calls);
    }

    @Test
    public void helpersCheckTheirArgumentsBeforeTheEngine() {
        ZoomMeetingSDKWhiteboardHelper whiteboard = ZoomMeetingSDKWhiteboardHelper.getInstance();
        // A null reason is expected to give false rather than reach the engine.
        assertFalse(whiteboard.canStartShareCloudDocumentWithReason(null));
        assertThrows(NullPointerException.class, () -> whiteboard.setWhiteboardShareOption(null));
        // The external share source goes to the engine before the call is reported.
        assertThrows(UnsatisfiedLinkError.class,
                () -> ZoomSDKShareSourceHelper.getInstance().setExternalShareSource(null, null));
    }
}
