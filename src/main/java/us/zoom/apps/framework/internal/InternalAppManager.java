/*
 * Entry to the engine's internal-app service.
 */
package us.zoom.apps.framework.internal;

public class InternalAppManager {

    private static final InternalAppService appService = new InternalAppService();

    public static InternalAppService getAppService() {
        return appService;
    }
}
