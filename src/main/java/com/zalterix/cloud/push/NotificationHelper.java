/*
 * Builds and posts a status-bar notification under the id given at construction. The constructor
 * fetches the NotificationManager and creates one builder; show fills that builder through
 * configure, builds it, overrides the flags and icon, then posts it under notifyId. Posting twice
 * with the same id replaces the earlier notification rather than adding a second one. configure
 * can also be called alone to prepare the builder without posting anything.
 */
package com.zalterix.cloud.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.zalterix.cloud.R;

public class NotificationHelper {
    /**
     * The -1 initial value is always overwritten by the constructor.
     */
    int notifyId = -1;

    Context context;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    public NotificationHelper(Context context, int notifyId) {
        this.context = context;
        this.notifyId = notifyId;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is reused across calls, and each configure call resets every field it
        // touches, so nothing set by an earlier show survives unless configure leaves it alone.
        builder = new NotificationCompat.Builder(context);
    }

    public void show(String tickerText,
                     String contentTitle,
                     String contentText,
                     int icon,
                     PendingIntent contentIntent,
                     boolean isSound,
                     boolean isVibrate,
                     boolean isLights) {
        configure(tickerText, contentTitle, contentText, icon, contentIntent, isSound, isVibrate, isLights);
        Notification notification = builder.build();
        // Plain assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone, so the
        // notification is cleared when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Overwrites the built notification's icon field with the launcher icon, regardless of the
        // icon argument passed to configure.
        notification.icon = R.mipmap.ic_launcher;
        post(notification);
    }

    public void configure(String tickerText,
                          String contentTitle,
                          String contentText,
                          int icon,
                          PendingIntent contentIntent,
                          boolean isSound,
                          boolean isVibrate,
                          boolean isLights) {
        builder.setTicker(tickerText);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(contentIntent);
        builder.setColor(Color.RED);
        builder.setSmallIcon(icon);
        // The launcher bitmap is decoded again on every configure call.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX);
        // The three booleans are OR-ed into one mask; for example, sound true, vibrate false and
        // lights true give DEFAULT_SOUND | DEFAULT_LIGHTS.
        int defaults = 0;
        defaults |= (isSound) ? Notification.DEFAULT_SOUND : 0;
        defaults |= (isVibrate) ? Notification.DEFAULT_VIBRATE : 0;
        defaults |= (isLights) ? Notification.DEFAULT_LIGHTS : 0;
        builder.setDefaults(defaults);
        builder.setOngoing(false);
    }

    private void post(Notification notification) {
        // A notification already showing under the same notifyId is replaced.
        notificationManager.notify(notifyId, notification);
    }
}
