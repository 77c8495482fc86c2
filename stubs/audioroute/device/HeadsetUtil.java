// Stand-in for the audio-route library's headset tracker: it tracks no headset, so the name is empty and callers fall back to the device name.
package audioroute.device;

public class HeadsetUtil {
    private static final HeadsetUtil instance = new HeadsetUtil();

    public static HeadsetUtil getInstance() {
        return instance;
    }

    public String getHeadsetName() {
        return "";
    }
}
