/*
 * Feeds FirebaseMessageReceiver RemoteMessages built from a Bundle of raw payload keys and checks,
 * through Robolectric's shadow NotificationManager, what gets posted. A message with notification
 * keys must yield a notification on the "notification_channel" channel, named "EDU Live", drawn
 * with R.layout.notification and opening SplashActiviy when tapped; a message with only data keys
 * must post nothing.
 */
package xyz.belterio.edu_live.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import xyz.belterio.edu_live.Activities.LoginActivities.SplashActiviy;
import xyz.belterio.edu_live.R;

/** Push messages: a notification message is shown with the custom layout; a data-only message is not. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {

    /**
     * Both helpers reach the application's NotificationManager, the one the service posts to.
     */
    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void aNotificationMessageIsPostedOnTheChannelAndOpensTheSplash() {
        Bundle payload = new Bundle();
        // The gcm.n. keys give the RemoteMessage a notification part with this title and body; the
        // data-only test leaves them out.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "New lesson");
        payload.putString("gcm.n.body", "Algebra part 3 is online");
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(payload));

        // getNotification looks up by notification id with no tag, so the receiver must post with
        // id 0.
        Notification posted = notifications().getNotification(0);
        assertEquals("notification_channel", posted.getChannelId());
        assertEquals("EDU Live", manager().getNotificationChannel("notification_channel").getName());
        assertEquals(R.layout.notification, posted.contentView.getLayoutId());
        // The pending intent's saved intent names the activity it would start.
        assertEquals(SplashActiviy.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        Bundle payload = new Bundle();
        payload.putString("lesson", "algebra-3");
        // Without any gcm.n. key the message carries data only.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(payload));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }
}
