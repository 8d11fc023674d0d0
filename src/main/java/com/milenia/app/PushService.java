/*
 * Each message is handled on its own. onMessageReceived copies the data pairs into a Bundle and
 * sends it through LocalBroadcastManager, which reaches only receivers in this process. It then
 * passes the same Bundle to showNotification. No state is kept between messages, and the channel
 * is created again on every call.
 */
package com.milenia.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.milenia.R;
import com.milenia.app.activity.MainActivity;

import java.util.Map;

/**
 * Receives pushed messages: their data goes as a "map" bundle to the main screen, if it is in
 * front, and into a notification whose tap opens the main screen on the messages tab.
 */
public class PushService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "messages";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle map = new Bundle();
        // Only the data payload is read, and each value is a string, so putString keeps it
        // unchanged.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            map.putString(entry.getKey(), entry.getValue());
        }
        Intent broadcast = new Intent("com.packagename.DISPLAY_MESSAGE");
        broadcast.putExtra("map", map);
        // If no receiver is registered for the action, the broadcast goes nowhere and only the
        // notification is left.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        showNotification(map);
    }

    private void showNotification(Bundle map) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("map", map);
        // If MainActivity is already in the task, the activities above it close and it receives
        // this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, and its extras are replaced by the latest message's bundle.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // For an id that already exists, the system keeps the channel and its user settings.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.messages),
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(map.getString("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // The current time cut to an int gives each message its own notification, so a new message
        // does not replace an older one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
