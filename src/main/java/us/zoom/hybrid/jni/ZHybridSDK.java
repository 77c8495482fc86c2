/*
 * ZHybridSDK drives a native hybrid SDK through JNI. It serializes protobuf init parameters, keeps
 * the returned native handle, and tears both down in unInit. The unified-mode init also starts the
 * four IPC ports with this application's pid and flushes the sending side of each pair before
 * creating the native instance. The split-mode inits skip the ports. A static map shared by all
 * instances holds notification text per business type, filled by the protobuf init and cleared by
 * unInit.
 */
package us.zoom.hybrid.jni;

import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import us.zoom.ZoomHybridSDK.android.proto.ZoomHybridSDKProtos;
import us.zoom.hybrid.HybridApplication;
import us.zoom.hybrid.ipc.Meeting2PTIPCPort;
import us.zoom.hybrid.ipc.PT2MeetingIPCPort;
import us.zoom.hybrid.ipc.ZHybridClient2ServerPort;
import us.zoom.hybrid.ipc.ZHybridServer2ClientPort;

public class ZHybridSDK {
    private static final String TAG = "ZHybridSDK";

    private String homeUrl;

    static{
        // Runs once when the class loads, so every native method below is bound before any
        // instance can call it.
        System.loadLibrary("zHybridSDK");
        System.loadLibrary("ZoomMeetingBridge");
        System.loadLibrary("annotate");
        System.loadLibrary("nydus");
        System.loadLibrary("mcm");
        System.loadLibrary("viper");
    }

    private native long initImpl(byte[] data);
    private native long initImpl(byte[] data, Object container);
    private native void unInitImpl(long nativeHandler, long containerHandler);
    private native void updateSplitModeInMeetingWebViewRequestHeaderMapImpl(long handler, byte[] data);
    private native void onShareStatusChangedImpl(boolean sharing);
    public native boolean  setCaptureRawDataImpl(int type, int width, int height, int size, int format, int stride, int rotation, ByteBuffer buffer);

    private boolean initialized = false;

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    private long nativeHandler = 0;
    private long containerHandler = 0;
    private boolean captureActive = false;
    private boolean portsInitialized = false;
    private int businessType = -1;
    /**
     * Filled only by init(ZMHybridSDKSplitModeInitParams); unInit removes the entry for this
     * instance's business type.
     */
    private static Map<Integer, String> contentByBusinessType = new HashMap<>();

    public static String getNotificationContent(int businessType) {
        // HashMap.get, so a business type that was never registered gives null.
        return contentByBusinessType.get(businessType);
    }

    public void setCaptureRawData(int type, int width, int height, int size, int format, int stride, int rotation, ByteBuffer buffer) {
        if (buffer == null) {
            return;
        }

        // captureActive ends up equal to the last native result; for example, a success followed
        // by a failure sets it true, then false. A null buffer leaves it unchanged.
        boolean result = setCaptureRawDataImpl(type, width, height, size, format, stride, rotation, buffer);
        if (result && !captureActive) {
            captureActive = true;
        }

        if (!result && captureActive) {
            captureActive = false;
        }
    }

    public void updateSplitModeInMeetingWebViewRequestHeaderMap(Map<String, String> map) {
        // A zero handle means init never succeeded or unInit already ran, so the header update is
        // dropped.
        if (nativeHandler == 0) {
            return;
        }

        ZoomHybridSDKProtos.ZMHybridSDKInMeetingWebViewConfig.Builder inMeetingConfig =
                ZoomHybridSDKProtos.ZMHybridSDKInMeetingWebViewConfig.newBuilder();
        inMeetingConfig.putAllRequestheadermap(map);
        updateSplitModeInMeetingWebViewRequestHeaderMapImpl(nativeHandler, inMeetingConfig.build().toByteArray());
    }

    public boolean init( String preMeetingWebViewId, int business, ViewGroup container)
    {
        if (initialized) {
            return true;
        }

        // Set before native init, so unInit tears the ports down only for instances started
        // through this overload.
        portsInitialized = true;

        ZoomHybridSDKProtos.ZMHybridSDKUnifiedModeInitParams.Builder initParam =
                ZoomHybridSDKProtos.ZMHybridSDKUnifiedModeInitParams.newBuilder();
        initParam.setBusinesstype(business);
        initParam.setWebviewid(preMeetingWebViewId);

        // Each pair is initialized with the same application pid before its sending side flushes
        // whatever it had buffered.
        PT2MeetingIPCPort.getInstance().initialize(HybridApplication.getInstance().getPid());
        Meeting2PTIPCPort.getInstance().initialize(HybridApplication.getInstance().getPid());
        PT2MeetingIPCPort.getInstance().flushAllBufferedMessage();

        ZHybridServer2ClientPort.getInstance().initialize(HybridApplication.getInstance().getPid());
        ZHybridClient2ServerPort.getInstance().initialize(HybridApplication.getInstance().getPid());
        ZHybridServer2ClientPort.getInstance().flushAllBufferedMessage();

        // A zero handle marks failure; initialized stays false and a later call will run the port
        // setup again.
        nativeHandler = initImpl(initParam.build().toByteArray(), container);

        initialized = (nativeHandler != 0);
        businessType = business;

        return initialized;
    }

    public void unInit() {
        if (!initialized) {
            return;
        }

        // The split-mode inits never start the ports, so they are skipped here for those
        // instances.
        if (portsInitialized) {
            PT2MeetingIPCPort.getInstance().uninitialize(HybridApplication.getInstance().getPid());
            Meeting2PTIPCPort.getInstance().uninitialize(HybridApplication.getInstance().getPid());
            ZHybridServer2ClientPort.getInstance().uninitialize(HybridApplication.getInstance().getPid());
            ZHybridClient2ServerPort.getInstance().uninitialize(HybridApplication.getInstance().getPid());
        }

        // Removes the notification text stored under the business type that the last init
        // recorded.
        contentByBusinessType.remove(businessType);
        unInitImpl(nativeHandler, containerHandler);
        // Reset so updateSplitModeInMeetingWebViewRequestHeaderMap becomes a no-op after teardown.
        nativeHandler = 0;
        initialized = false;
        portsInitialized = false;
    }

    @Deprecated
    public boolean init( String preMeetingWebViewId, String homeUrl, String title, Map<String, String> requestHeaderMap, int business)
    {
        if (initialized) {
            return true;
        }

        // Split mode nests the home URL and header map in an in-meeting config inside the init
        // params. It neither starts IPC ports nor records notification text.
        ZoomHybridSDKProtos.ZMHybridSDKSplitModeInitParams.Builder initParam =
                ZoomHybridSDKProtos.ZMHybridSDKSplitModeInitParams.newBuilder();
        ZoomHybridSDKProtos.ZMHybridSDKInMeetingWebViewConfig.Builder inMeetingConfig =
                ZoomHybridSDKProtos.ZMHybridSDKInMeetingWebViewConfig.newBuilder();
        initParam.setPremeetingwebviewid(preMeetingWebViewId);
        initParam.setBusinesstype(business);
        initParam.setInmeetingtitle(title);
        inMeetingConfig.setHomeurl(homeUrl);
        inMeetingConfig.putAllRequestheadermap(requestHeaderMap);
        initParam.setInmeetingwebviewconfig(inMeetingConfig);

        nativeHandler = initImpl(initParam.build().toByteArray());

        initialized = (nativeHandler != 0);
        // Recorded even when native init failed.
        businessType = business;
        return (nativeHandler != 0);
    }

    public boolean init( String preMeetingWebViewId, String homeUrl, String title, int business)
    {
        // Delegates with an empty header map.
        return init(preMeetingWebViewId, homeUrl, title, new HashMap<>(), business);
    }

    public boolean init(ZoomHybridSDKProtos.ZMHybridSDKSplitModeInitParams initParams)
    {
        if (initialized) {
            return true;
        }

        // Stored before native init, so the entry stays even if initImpl returns zero.
        contentByBusinessType.put(initParams.getBusinesstype(), initParams.getNotificationcontent());
        businessType = initParams.getBusinesstype();
        nativeHandler = initImpl(initParams.toByteArray());

        initialized = (nativeHandler != 0);
        return (nativeHandler != 0);
    }
}
