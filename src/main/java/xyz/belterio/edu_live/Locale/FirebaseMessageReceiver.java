/*
 * Turns incoming push messages into a custom-styled system notification that opens the splash
 * screen when tapped. onMessageReceived passes only the notification part's title and body to
 * showNotification. showNotification builds a one-shot tap intent and inflates a RemoteViews
 * layout with the text and logo. It then registers the channel and posts the result.
 */
package xyz.belterio.edu_live.Locale;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import xyz.belterio.edu_live.Activities.LoginActivities.SplashActiviy;
import xyz.belterio.edu_live.R;

public class FirebaseMessageReceiver extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages with no notification part, such as data-only messages, produce nothing here.
        if(remoteMessage.getNotification() != null){
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }

    }


    private RemoteViews getCustomDesign(String title, String message) {

        RemoteViews remoteViews = new RemoteViews(
                getApplicationContext().getPackageName(),
                R.layout.notification
        );

        // The title and message may be null if the message omitted them, and they are set into the
        // layout as given.
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.edu_live_logo);

        return remoteViews;
    }


    public void showNotification(String title, String message) {

        Intent intent = new Intent( this, SplashActiviy.class);
        String channel_id = "notification_channel";
        // CLEAR_TOP removes activities above an existing splash instance instead of stacking a new
        // one on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ONE_SHOT lets the intent fire only once. Request code 0 with the same intent means every
        // notification shares this one PendingIntent.
        PendingIntent pendingIntent
                = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


        android.app.Notification builder = new NotificationCompat.Builder(
                getApplicationContext(),
                channel_id)
                .setSmallIcon(R.drawable.edu_live_logo)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)

              .setContent(getCustomDesign(title, message)).build();


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // Registering an existing channel id again does not create a second channel, so calling
        // this on every message is allowed.
        NotificationChannel notificationChannel = new NotificationChannel(channel_id, "EDU Live", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);

        // A fixed id of 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0, builder);

    }



}
