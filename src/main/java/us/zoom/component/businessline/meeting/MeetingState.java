/*
 * State of one launch of the meeting process: its command line, the PT pid that launched it and
 * the pid it got. The meeting counts as running once a launch found its pid.
 */
package us.zoom.component.businessline.meeting;

public class MeetingState {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;

    private String commandLine;
    private int ptPid;
    private int launchPid;

    public void setCommandLine(String commandLine) {
        this.commandLine = commandLine;
    }

    public void setPtPid(int ptPid) {
        this.ptPid = ptPid;
    }

    public void setLaunchPid(int launchPid) {
        this.launchPid = launchPid;
    }

    public int getLaunchPid() {
        return launchPid;
    }

    public boolean isRunning() {
        return launchPid > 0;
    }

    public int getStatus() {
        return isRunning() ? STATUS_RUNNING : STATUS_IDLE;
    }
}
