/*
 * Handles badge requests on the IntentService worker thread. For each intent it reads the
 * badgeCount extra and cancels the notification it posted last time. It then builds a blank
 * notification with the app icon, lets ShortcutBadger attach the count to it, and posts it under a
 * new id.
 */
package com.garsatra.www.view.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.garsatra.www.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {

    private NotificationManager mNotificationManager;
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Set before super.onStart queues the intent, as the worker thread may handle it at once.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

            // A missing extra gives 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);

            // Cancelling the previous id before incrementing keeps only one badge notification at
            // a time. For example, id 0 is cancelled and the new notification is posted as 1.
            mNotificationManager.cancel(notificationId);
            notificationId++;



            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.drawable.gllogo);

            Notification notification=builder.build();

            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            mNotificationManager.notify(notificationId, notification);

    }

}
