/* Knows the pids of the PT and business-line processes and the messengers they registered. */
package us.zoom.component.blbase.blcore.messenger.interfaces;

import android.content.Context;

import us.zoom.component.blbase.blcore.messenger.aidl.MessengerAidl;

public interface BlMessenger {
    Integer getBusinessLinePid(int businessLine);

    Integer getPtPid();

    void registerMessenger(Context context, int businessLine, MessengerAidl messenger);

    void unregisterMessenger(Context context, int businessLine);
}
