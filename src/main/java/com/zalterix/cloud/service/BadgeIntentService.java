/*
 * Posts a notification with a launcher badge count for each intent it handles. The count comes
 * from the "badgeCount" extra, which defaults to 0. onStart fetches the NotificationManager, and
 * onHandleIntent posts nothing while it is null. Each post first removes the previous notification
 * and then uses the next id, so only the latest one stays visible. Tapping the notification opens
 * MainActivity.
 */
package com.zalterix.cloud.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.badge.BadgeUtils;

public class BadgeIntentService extends IntentService {

    private NotificationManager notificationManager;

    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            Intent notificationIntent = new Intent();
            notificationIntent.setClass(this, MainActivity.class);


            LogUtil.info("mNotificationManager   " + (notificationManager == null));
            if (notificationManager != null) {
                // Cancel the old id before incrementing. On the first intent this cancels 0, where
                // nothing has been posted, and then posts under 1. The next intent cancels 1 and
                // posts under 2.
                notificationManager.cancel(notificationId);
                notificationId++;

                // The uptime clock, cast to int, serves as the request code, so successive pending
                // intents usually get different codes and are kept apart.
                PendingIntent pendingIntent = PendingIntent
                        .getActivity(this, (int) SystemClock.uptimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                Notification notification = new Notification.Builder(getApplicationContext())
                        .setContentTitle(getString(R.string.app_name)) //标题
                        .setContentText("您有新的消息") //显示的内容
                        .setSmallIcon(R.mipmap.ic_launcher) //小图标
                        .setContentIntent(pendingIntent)
                        .build(); //创建通知

                // This runs before notify and receives the built notification, so the count is set
                // up before anything is posted.
                BadgeUtils.setBadgeCount(getApplicationContext(), notification, badgeCount);
                notificationManager.notify(notificationId, notification);
            }
        }
    }
}
