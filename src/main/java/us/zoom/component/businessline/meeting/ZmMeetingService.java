/* Service of the meeting process; ZmMeetingCtrl starts it with commands and binds to it. */
package us.zoom.component.businessline.meeting;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ZmMeetingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
