/*
 * Holds the common module of the SDK and whether it is enabled. The host registers the module;
 * until then getModule returns null.
 */
package us.zoom.business.common;

public class ZmCommonManager {
    private static ZmCommonManager instance;
    private CommonModule module;
    private boolean enabled;
    private boolean reportErrors;

    /** The module registered with the manager. */
    public interface CommonModule {
        boolean isInitialized();
    }

    public static synchronized ZmCommonManager getInstance() {
        if (instance == null) {
            instance = new ZmCommonManager();
        }
        return instance;
    }

    public void setModule(CommonModule module, boolean enabled, boolean reportErrors) {
        this.module = module;
        this.enabled = enabled;
        this.reportErrors = reportErrors;
    }

    public CommonModule getModule() {
        return module;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean shouldReportErrors() {
        return reportErrors;
    }

    /** Set by the meeting process when it starts; false in the main client. */
    private boolean meeting;

    public boolean isMeeting() {
        return meeting;
    }
}
