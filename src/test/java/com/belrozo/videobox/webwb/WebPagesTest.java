/*
 * Hosts web-based fragments in a ZMActivity and checks what their ZmSafeWebView loads and how it
 * is set up. It also covers two whiteboard helpers: the save-to-document round trip of ZMWbSaver,
 * and the scripts WebWbHostJs evaluates on a WebView. show adds a fragment to the activity's
 * content container and commits it at once, so requireView works on the next line. findWebView
 * then locates the page's web view inside the fragment's view tree. Robolectric's web view shadow
 * supplies the last loaded URL, the registered JavaScript interfaces and the evaluated scripts.
 */
package com.belrozo.videobox.webwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.versionPreview.ZmVersionPreviewFragment;
import com.belrozo.videobox.webwb.ui.canvas.ZMWbCanvasFragmentWrapper;
import com.belrozo.videobox.webwb.util.ZMWbSaver;
import com.belrozo.videobox.webwb.webview.WebWbHostJs;
import com.belrozo.videobox.zdiagnostics.data.ZmDiagnosticsFragment;
import com.belrozo.videobox.zdiagnostics.network.ZoomDiagnosticNetworkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;

import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * setup() moves the activity through create, start and resume, so fragments added later reach
     * a live state and build their views.
     */
    private final ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Searches depth-first, in child order, and returns the first ZmSafeWebView found, the root
     * itself included, or null when the tree has none.
     */
    private static ZmSafeWebView findWebView(View view) {
        if (view instanceof ZmSafeWebView) {
            return (ZmSafeWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ZmSafeWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void diagnosticsPagesLoadTheirBundledStartPage() {
        ZmDiagnosticsFragment data = new ZmDiagnosticsFragment();
        show(data);
        ZmSafeWebView dataWeb = findWebView(data.requireView());
        // shadowOf gives the URL last passed to loadUrl, so this pins the start page the data
        // fragment opens.
        assertEquals("file:///android_asset/diagnostic_data/package/dist/index.html", shadowOf(dataWeb).getLastLoadedUrl());
        assertTrue(dataWeb.getSettings().getJavaScriptEnabled());
        assertEquals(100, dataWeb.getSettings().getTextZoom());
        assertNotNull(shadowOf(dataWeb).getJavascriptInterface("ZDiagnosticsApp"));
        assertEquals("Diagnostics", ((TextView) ((ViewGroup) data.requireView()).getChildAt(0)).getText().toString());

        ZoomDiagnosticNetworkFragment network = new ZoomDiagnosticNetworkFragment();
        show(network);
        ZmSafeWebView networkWeb = findWebView(network.requireView());
        assertEquals("file:///android_asset/diagnostic_network/package/dist/index.html", shadowOf(networkWeb).getLastLoadedUrl());
        // Unlike the data page, the network page is expected to keep JavaScript off.
        assertFalse(networkWeb.getSettings().getJavaScriptEnabled());

        activity.getSupportFragmentManager().beginTransaction().remove(data).commitNow();
        // Removing the data fragment is expected to take its ZDiagnosticsApp interface off the web
        // view.
        assertNull(shadowOf(dataWeb).getJavascriptInterface("ZDiagnosticsApp"));
    }

    @Test
    public void versionPreviewWithoutArgumentsBuildsPageAndLaunchesNothing() {
        ZmVersionPreviewFragment preview = new ZmVersionPreviewFragment();
        show(preview);
        ZmSafeWebView web = findWebView(preview.requireView());
        assertNotNull(web);
        // Without arguments the web view exists but no URL is loaded, and the fragment's root
        // holds one child.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(1, ((ViewGroup) preview.requireView()).getChildCount());
    }

    @Test
    public void whiteboardWrapperHostsCanvasFragment() {
        ZMWbCanvasFragmentWrapper wrapper = new ZMWbCanvasFragmentWrapper();
        show(wrapper);
        assertTrue(wrapper.getChildFragmentManager().findFragmentById(R.id.canvasUiFragment) instanceof ZMWbCanvasFragmentKt);
        assertEquals("cloud_document_fragment", wrapper.getFragmentTAG());
    }

    @Test
    public void saverWritesExportToPickedDocument() {
        Fragment fragment = new Fragment();
        // supportLauncher is called before the fragment is added. The create-document request that
        // createInst starts then shows up as a for-result intent on the host activity.
        ZMWbSaver.INSTANCE.supportLauncher(fragment);
        show(fragment);
        byte[] pdf = "%PDF-1.4".getBytes();
        ZMWbSaver.INSTANCE.createInst(fragment, pdf, "board.pdf", "whiteboard");

        ShadowActivity shadowActivity = shadowOf((Activity) activity);
        Intent request = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("application/pdf", request.getType());
        assertEquals("board.pdf", request.getStringExtra(Intent.EXTRA_TITLE));

        Uri picked = Uri.parse("content://documents/board.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow content resolver hands this stream to whoever opens the picked Uri for
        // output, so the bytes the saver writes can be compared with the export.
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, written);
        // Delivering RESULT_OK with the picked Uri is what triggers the write checked on the next
        // line.
        shadowActivity.receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(pdf, written.toByteArray());

        ZMWbSaver.INSTANCE.clear();
        // After clear, this permission result with request code 1 and empty arrays is expected to
        // return false.
        assertFalse(ZMWbSaver.INSTANCE.onRequestPermissionsResult(1, new String[0], new int[0]));
    }

    @Test
    public void hostJsInjectsBridgeThenNotifiesAndQuotesMessages() {
        WebView web = new WebView(activity);
        WebWbHostJs.inject(web, true);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"WhiteboardHostInterface\""));
        // Running the evaluate callback stands for the injected script finishing, and the ready
        // notification is expected to follow as the next evaluated script.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("webWbHostReady"));

        WebWbHostJs.sendMessage(web, "{\"a\":\"b\"}");
        // The JSON is sent as a quoted JavaScript string inside {data: ...}, so {"a":"b"} becomes
        // "{\"a\":\"b\"}" and the page receives text rather than an object literal.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{data: \"{\\\"a\\\":\\\"b\\\"}\"}"));
    }
}
