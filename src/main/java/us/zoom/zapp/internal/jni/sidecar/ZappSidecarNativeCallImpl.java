/*
 * Turns sidecar callbacks into work for the app. Protobuf byte payloads are parsed, and JSON or
 * string payloads are wrapped in a ZappSidecarRequest with an action name, then handed to the
 * ZappSidecarViewModel taken from the bound ViewModelProvider. The document methods instead answer
 * directly with a JSON string: they download, preview or check files in the directory from
 * ZappSidecarLogic, and each file name is first tested with isInsideDir. The provider is the
 * shared state: while it is null, view model calls are skipped and the document methods return an
 * empty string.
 */
package us.zoom.zapp.internal.jni.sidecar;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.bridge.ZmServiceBridge;
import us.zoom.core.helper.Logger;
import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.zapp.protos.ZappProtos;
import us.zoom.zapp.sidecar.ZappSidecarLogic;
import us.zoom.zapp.sidecar.ZappSidecarRequest;
import us.zoom.zapp.sidecar.ZappSidecarViewModel;

public class ZappSidecarNativeCallImpl extends AbsZappSidecarNativeCall {

    private static final String TAG = "ZappSidecarNativeCallImpl";

    /**
     * Null until bindViewModelProvider is called and again after unbindViewModelProvider; every
     * method checks it before use, and the view model is looked up from it on each call rather
     * than kept.
     */
    private ViewModelProvider mVMP;

    public ZappSidecarNativeCallImpl () {
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider vmp) {
        mVMP = vmp;
    }

    @Override
    public void unbindViewModelProvider() {
        mVMP = null;
    }

    /**
     * @param data ZappProtos.CTAStatusList
     */
    @Override
    void sinkUpdateCTAStatus(byte[] data, String action) {
        // A null payload is logged and dropped; a payload that is not a valid CTAStatusList is
        // caught below and is also only logged.
        if (data == null) {
            Logger.e(TAG, "sinkUpdateCTAStatus=> data is null");
            return;
        }
        try {
            ZappProtos.CTAStatusList ctaStatusList = ZappProtos.CTAStatusList.parseFrom(data);
            ZappSidecarRequest<ZappProtos.CTAStatusList> request = new ZappSidecarRequest<>();
            request.setData(ctaStatusList);
            request.setAction(action);
            // Parsing happens before this check, so a bad payload is logged even when no provider
            // is bound.
            if (mVMP != null) {
                ZappSidecarViewModel vm = mVMP.get(ZappSidecarViewModel.class);
                vm.updateCtaStatus(request);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.e(TAG,"sinkUpdateCTAStatus=> error:" + e.getMessage());
        }
    }

    @Override
    void sinkUpdateSpeakersChange(String clientData, String data) {
        // clientData is not used here or in the next three sinks; only data and the fixed action
        // name reach the view model.
        doFuncWithOneParam(data, "updateSpeaker");
    }

    @Override
    void sinkUpdateSpeakersStatus(String clientData, String data) {
        doFuncWithOneParam(data, "showSpeaker");
    }

    @Override
    void sinkUpdateDocumentsChange(String clientData, String data) {
        doFuncWithOneParam(data, "updateDocumentsChange");
    }

    @Override
    void sinkUpdateDocumentsStatus(String clientData, String data) {
        doFuncWithOneParam(data, "updateDocumentsStatus");
    }

    /**
     * Wraps the raw string and action in one request for the view model; with no provider bound
     * the call is dropped without a log, unlike the byte-payload methods, which log a null
     * payload.
     */
    private void doFuncWithOneParam(String data, String action) {
        if (mVMP != null) {
            ZappSidecarRequest<String> request = new ZappSidecarRequest<>();
            request.setData(data);
            request.setAction(action);
            ZappSidecarViewModel vm = mVMP.get(ZappSidecarViewModel.class);
            vm.sendRequest(request);
        }
    }

    @Override
    String sinkDownloadDocuments(String clientData, String data) {
        // Expects data like {"zmk": ..., "docs": [{"id","url","name"}, ...]} and answers {"docs":
        // [{"id","request_id","reason"}, ...]}, with one entry per input document in the same
        // order.
        if (mVMP == null || ZmStringUtils.isEmpty(data)) {
            return "";
        }
        try {
            JSONObject docs = new JSONObject(data);
            JSONArray docsArr = docs.optJSONArray("docs");
            // A missing or non-array docs value gives an empty string rather than an empty list.
            if (docsArr == null) {
                return "";
            }
            JSONObject retDocs = new JSONObject();
            JSONArray retArr = new JSONArray();
            String cfg = docs.optString("zmk");
            IZmMeetingService service = ZmServiceBridge.getInstance().getService(IZmMeetingService.class);
            // The directory is created before the loop when it does not exist yet.
            String documentDir = ZappSidecarLogic.INSTANCE.getDocumentDir();
            File dir = new File(documentDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            for (int i = 0; i < docsArr.length(); i++) {
                // An element that is not a JSON object throws here, and the whole call then
                // returns an empty string, dropping entries already built.
                JSONObject doc = docsArr.getJSONObject(i);
                String id = doc.optString("id");
                String url = doc.optString("url");
                String name = doc.optString("name");
                JSONObject ret = new JSONObject();
                ret.put("id", id);
                String downloadId;
                // A download is requested only when the meeting service exists and the name stays
                // inside the directory; otherwise, and when the service returns an empty id, the
                // entry gets reason "failed". For directory /d, the name "a.pdf" gives /d/a.pdf
                // and is requested, while "../a.pdf" resolves to /a.pdf and is not.
                if (service != null && isInsideDir(documentDir, documentDir + File.separator + name)) {
                    downloadId = service.doDownloadDocumentByUrl(url, documentDir, name, cfg);
                } else {
                    downloadId = "";
                }
                ret.put("request_id", downloadId);
                if (ZmStringUtils.isEmpty(downloadId)) {
                    ret.put("reason", "failed");
                } else {
                    ret.put("reason", "");
                }
                retArr.put(ret);
            }
            retDocs.put("docs", retArr);
            return retDocs.toString();
        } catch (JSONException e) {
            Logger.w(TAG,"sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    String sinkOpenDocuments(String clientData, String data) {
        if (mVMP == null || ZmStringUtils.isEmpty(data)) {
            return "";
        }
        String documentDir = ZappSidecarLogic.INSTANCE.getDocumentDir();
        if (ZmStringUtils.isEmpty(documentDir)) {
            return "";
        }
        IMainService mainService = ZmServiceBridge.getInstance().getService(IMainService.class);
        try {
            JSONObject docs = new JSONObject(data);
            // Unlike the download path, docs, each name and each id are read with get methods, so
            // a missing key throws JSONException and the call returns an empty string.
            JSONArray docsArr = docs.getJSONArray("docs");
            JSONObject retDocs = new JSONObject();
            JSONArray retArr = new JSONArray();
            for (int i = 0; i < docsArr.length(); i++) {
                JSONObject doc = docsArr.getJSONObject(i);
                String name = doc.getString("name");
                String path = documentDir + File.separator + name;
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", doc.get("id"));
                // The preview starts only for a name that resolves inside the directory and points
                // to an existing file, and only when the main service is available; otherwise the
                // entry is marked "failed" and nothing opens.
                if (isInsideDir(documentDir, path) && ZmFileUtils.isFileExists(path) && mainService != null) {
                    jsonObj.put("reason", "");
                    mainService.execPreviewFile(path);
                } else {
                    jsonObj.put("reason", "failed");
                }
                retArr.put(jsonObj);
            }
            retDocs.put("docs", retArr);
            return retDocs.toString();
        } catch (JSONException e) {
            Logger.w(TAG,"sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    String sinkGetDocumentsStatus(String clientData, String data) {
        if (mVMP == null || ZmStringUtils.isEmpty(data)) {
            return "";
        }
        String documentDir = ZappSidecarLogic.INSTANCE.getDocumentDir();
        if (ZmStringUtils.isEmpty(documentDir)) {
            return "";
        }
        try {
            JSONObject docs = new JSONObject(data);
            JSONArray docsArr = docs.getJSONArray("docs");
            JSONObject retDocs = new JSONObject();
            JSONArray retArr = new JSONArray();
            for (int i = 0; i < docsArr.length(); i++) {
                JSONObject doc = docsArr.getJSONObject(i);
                String name = doc.getString("name");
                String path = documentDir + File.separator + name;
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", doc.get("id"));
                // The path is reported as built from the name, not in canonical form, even when
                // the status is "none".
                jsonObj.put("path", path);
                // The status is "downloaded" only for an existing file inside the directory; a
                // name that leads outside it reports "none" even if a file exists there.
                if (isInsideDir(documentDir, path) && ZmFileUtils.isFileExists(path)) {
                    jsonObj.put("status", "downloaded");
                } else {
                    jsonObj.put("status", "none");
                }
                retArr.put(jsonObj);
            }
            retDocs.put("docs", retArr);
            return retDocs.toString();
        } catch (JSONException e) {
            Logger.w(TAG,"sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    String sinkGetCurrentLocale() {
        return getLanguageByLocaleLanguageId();
    }

    @Override
    void sinkCloseSidecar(String closeReason) {
        // A null reason is only logged; the request is still sent, carrying null data.
        if (closeReason == null) {
            Logger.e(TAG,"sinkCloseSidecar=> reason is null");
        }
        if (mVMP != null) {
            ZappSidecarRequest<String> request = new ZappSidecarRequest<>();
            request.setAction("closeSidecar");
            request.setData(closeReason);
            ZappSidecarViewModel vm = mVMP.get(ZappSidecarViewModel.class);
            vm.sendRequest(request);
        }
    }

    @Override
    String sinkGetSidecarActionStatus() {
        // The return value is always "none"; the request only notifies the view model, carries no
        // data, and its outcome does not change the result.
        if (mVMP != null) {
            ZappSidecarRequest<String> request = new ZappSidecarRequest<>();
            request.setAction("getSidecarActionStatus");
            ZappSidecarViewModel vm = mVMP.get(ZappSidecarViewModel.class);
            vm.sendRequest(request);
        }
        return "none";
    }

    @Override
    void sinkShowUserConfirmDialog(byte[] data) {
        if (data == null) {
            Logger.e(TAG,"sinkShowUserConfirmDialog=> data is null");
            return;
        }
        try {
            ZappProtos.ZappSidecarConfirmInfo info = ZappProtos.ZappSidecarConfirmInfo.parseFrom(data);
            if (mVMP != null) {
                ZappSidecarViewModel vm = mVMP.get(ZappSidecarViewModel.class);
                vm.showUserConfirm(info);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.e(TAG, "sinkShowUserConfirmDialog=> error:" + e.getMessage());
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. The separator is appended so that a sibling such as /d2/x does not pass for /d. The
     * directory itself fails: an empty name gives /d/, which resolves to /d. An IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private String getLanguageByLocaleLanguageId() {
        // Maps the device language to a code the sidecar accepts, and falls back to "en" for an
        // empty or unlisted language.
        String librarySupportedLangDefault = "en";
        String localLanguage = ZmLocaleUtils.getLocale().getLanguage();
        if (ZmStringUtils.isEmpty(localLanguage)) {
            return librarySupportedLangDefault;
        }
        switch (localLanguage.trim().toLowerCase()) {
            case "en":
                return "en";
            case "es":
            case "fr":
            case "ja":
            case "ko":
            case "vi":
            case "pl":
            case "tr":
            case "it":
            case "de":
            case "ru":
                return localLanguage.trim().toLowerCase();
            // Portuguese always maps to "pt-pt", whatever the country.
            case "pt":
                return "pt-pt";
            case "zh":
                // Only the country CN gives "zh-CN"; every other country, including an empty one,
                // gives "zh-TW".
                String country = ZmLocaleUtils.getLocale().getCountry().toLowerCase();
                return "cn".equals(country) ? "zh-CN" : "zh-TW";
            default:
                return librarySupportedLangDefault;
        }
    }
}
