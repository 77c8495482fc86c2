/* Controls the meeting business line from the host process. */
package us.zoom.component.businessline.meeting.api;

import android.os.Bundle;

import us.zoom.component.blbase.blcore.interfaces.BlListener;

/**
 * Host-side control of the meeting business line. A launch starts the process from a command line,
 * a PT service name and arguments, and returns an int. The other calls query running state, status
 * and launch pid, leave, stop or terminate the meeting, and add or remove BlListener objects.
 */
public interface MeetingApi {
    boolean isMeetingRunning();

    boolean leaveMeeting(boolean calledInMeeting, boolean blockWait);

    int launchMeetingProcess(String commandLine, String ptServiceName, Bundle args);

    int getLaunchPid();

    boolean addListener(BlListener listener);

    boolean removeListener(BlListener listener);

    boolean terminateMeeting(int pid);

    boolean stopMeeting(boolean calledInMeeting, boolean blockWait);

    int getMeetingStatus();

    boolean sendRequestCommand(int requestCode, boolean start);
}
