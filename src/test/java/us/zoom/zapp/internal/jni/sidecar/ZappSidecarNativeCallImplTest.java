/*
 * Tests the handler for native sidecar calls. It downloads, checks and opens documents by name,
 * forwards CTA and speaker updates to ZappSidecarViewModel, and maps the default locale to a
 * language code. Document requests and answers are JSON objects with a "docs" array, and each
 * answer entry lines up with the request entry at the same index. A successful entry carries an
 * empty reason, a failed one carries "failed", and names that climb out of the document folder are
 * refused. The services registered on ZmServiceBridge and the default locale are restored after
 * each test.
 */
package us.zoom.zapp.internal.jni.sidecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.zapp.internal.jni.ZmSideCarApp;
import us.zoom.zapp.sidecar.ZappSidecarLogic;
import us.zoom.zapp.protos.ZappProtos;
import us.zoom.zapp.sidecar.ZappSidecarRequest;
import us.zoom.zapp.sidecar.ZappSidecarViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = ZmBaseApplication.class)
public class ZappSidecarNativeCallImplTest {

    /**
     * The handler is a fresh instance for each test, and each test binds whatever view model
     * provider it needs.
     */
    private final ZappSidecarNativeCallImpl impl = new ZappSidecarNativeCallImpl();
    private final ViewModelProvider provider =
            new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
    /**
     * The default locale is saved when the test instance is created, so that reset() can restore
     * it after the locale test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void reset() {
        ZmServiceBridge.getInstance().registerService(IZmMeetingService.class, null);
        ZmServiceBridge.getInstance().registerService(IMainService.class, null);
        Locale.setDefault(locale);
    }

    /**
     * Parses an answer and returns its "docs" array; getJSONArray throws if the key is missing,
     * which fails the test.
     */
    private static JSONArray docs(String json) throws Exception {
        return new JSONObject(json).getJSONArray("docs");
    }

    @Test
    public void downloadsOnlyNamesInsideTheDocumentFolder() throws Exception {
        String request = "{\"zmk\":\"k\",\"docs\":[{\"id\":\"1\",\"url\":\"u1\",\"name\":\"a.pdf\"},"
                + "{\"id\":\"2\",\"url\":\"u2\",\"name\":\"../a.pdf\"}]}";
        // Before any view model provider is bound, a download request gets an empty answer.
        assertEquals("", impl.sinkDownloadDocuments("", request));
        impl.bindViewModelProvider(provider);
        List<String> downloads = new ArrayList<>();
        // The meeting service is a lambda that logs the url, the name and the config value, and
        // returns a request id built from the url.
        ZmServiceBridge.getInstance().registerService(IZmMeetingService.class, (url, dir, name, cfg) -> {
            downloads.add(url + " " + name + " " + cfg);
            return "req-" + url;
        });
        JSONArray result = docs(impl.sinkDownloadDocuments("", request));
        // Only a.pdf reaches the service, with the request's "zmk" value k as its config. The
        // "../a.pdf" entry never reaches the service and is answered with "failed".
        assertEquals(List.of("u1 a.pdf k"), downloads);
        assertEquals("req-u1", result.getJSONObject(0).getString("request_id"));
        assertEquals("", result.getJSONObject(0).getString("reason"));
        assertEquals("failed", result.getJSONObject(1).getString("reason"));
        // A "docs" value that is not an array yields an empty answer.
        assertEquals("", impl.sinkDownloadDocuments("", "{\"docs\":5}"));
    }

    @Test
    public void statusAndOpeningNeedAnExistingFileInsideTheFolder() throws Exception {
        impl.bindViewModelProvider(provider);
        // Creates the document folder, one file inside it and one file beside it in the parent
        // folder, so that the "../outside.pdf" name points at a file that really exists.
        File dir = new File(ZappSidecarLogic.INSTANCE.getDocumentDir());
        dir.mkdirs();
        new File(dir, "a.pdf").createNewFile();
        new File(dir.getParentFile(), "outside.pdf").createNewFile();
        String request = "{\"docs\":[{\"id\":1,\"name\":\"a.pdf\"},{\"id\":2,\"name\":\"../outside.pdf\"},{\"id\":3,\"name\":\"b.pdf\"}]}";

        // Only a.pdf is both inside the folder and present. The escaping name and the missing
        // b.pdf both report "none", even though outside.pdf does exist.
        JSONArray status = docs(impl.sinkGetDocumentsStatus("", request));
        assertEquals("downloaded", status.getJSONObject(0).getString("status"));
        assertEquals("none", status.getJSONObject(1).getString("status"));
        assertEquals("none", status.getJSONObject(2).getString("status"));

        List<String> previews = new ArrayList<>();
        ZmServiceBridge.getInstance().registerService(IMainService.class, new IMainService() {
            @Override public void sinkNavigateFragmentPage(us.zoom.module.api.FragmentPageInfo pageInfo) { }
            // Only the file name of each previewed path is recorded.
            @Override public void execPreviewFile(String path) { previews.add(new File(path).getName()); }
            @Override public boolean isUserLogin() { return false; }
            @Override public boolean queryIsLaunchFromSettingsByKey(String key) { return false; }
        });
        // Opening previews a.pdf alone, so the escaping entry is answered with "failed".
        JSONArray opened = docs(impl.sinkOpenDocuments("", request));
        assertEquals(List.of("a.pdf"), previews);
        assertEquals("", opened.getJSONObject(0).getString("reason"));
        assertEquals("failed", opened.getJSONObject(1).getString("reason"));
        // A document without a name fails the whole answer.
        assertEquals("", impl.sinkOpenDocuments("", "{\"docs\":[{\"id\":1}]}"));
    }

    /** The sidecar screen's view model, noting what the native side hands to it. */
    private static final class RecordingViewModel extends ZappSidecarViewModel {
        /**
         * Keeps, in arrival order, the action of each CTA update and the action plus data of each
         * request.
         */
        final List<String> received = new ArrayList<>();

        @Override
        public void updateCtaStatus(@NonNull ZappSidecarRequest<ZappProtos.CTAStatusList> status) {
            received.add(status.getAction());
        }

        @Override
        public void sendRequest(@NonNull ZappSidecarRequest<String> request) {
            received.add(request.getAction() + " " + request.getData());
        }
    }

    @Test
    public void requestsReachTheViewModelAndBadPayloadsAreDropped() {
        RecordingViewModel vm = new RecordingViewModel();
        // This factory hands back the same recording instance for any requested class, so every
        // call from the handler lands in vm.
        impl.bindViewModelProvider(new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) vm;
            }
        }));
        // Of these two CTA payloads, the assertion below expects only one to reach
        // updateCtaStatus; the other is dropped.
        impl.sinkUpdateCTAStatus(new byte[]{0x0A, 0x05, 0x01}, "update");
        impl.sinkUpdateCTAStatus(new byte[]{0x08, 0x01}, "update");
        // A speaker change reaches the view model as a request with the action "updateSpeaker" and
        // the raw JSON as its data.
        impl.sinkUpdateSpeakersChange("client", "[1,2]");
        assertEquals(List.of("update", "updateSpeaker [1,2]"), vm.received);
        assertEquals("none", impl.sinkGetSidecarActionStatus());
    }

    @Test
    public void localeMapsToTheSidecarsLanguages() {
        // Chinese locales map by region to zh-TW and zh-CN, Brazilian Portuguese maps to "pt-pt",
        // and an unlisted language such as Finnish falls back to "en".
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        assertEquals("zh-TW", impl.sinkGetCurrentLocale());
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("zh-CN", impl.sinkGetCurrentLocale());
        Locale.setDefault(new Locale("pt", "BR"));
        assertEquals("pt-pt", impl.sinkGetCurrentLocale());
        Locale.setDefault(new Locale("fi", "FI"));
        assertEquals("en", impl.sinkGetCurrentLocale());
    }

    @Test
    public void sideCarAppDropsCallsBeforeItIsInitialized() {
        // An app that was never initialized answers updates with false and returns an empty
        // context; unInitialize leaves it uninitialized.
        ZmSideCarApp app = new ZmSideCarApp();
        assertFalse(app.doCTAStatusUpdated("{}"));
        assertFalse(app.onDocumentsUpdate("{}"));
        assertEquals("", app.doGetOpenSidecarContext("app", "open", "modal"));
        app.unInitialize();
        assertFalse(app.isInitialized());
    }
}
