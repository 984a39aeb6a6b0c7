package com.zalterix.cloud.utils.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher icon's unread badge. Launchers that read the count from a broadcast get it that way;
 * on Xiaomi the count travels on the notification (set by reflection, as MIUI reads it).
 */
public class BadgeUtils {

    public static void updateBadge(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName(context));
        context.sendBroadcast(intent);
    }

    public static void setBadgeCount(Context context, Notification notification, int count) {
        try {
            Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, count);
        } catch (Exception e) {
            updateBadge(context, count);
        }
    }

    private static String launcherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null || launch.getComponent() == null ? "" : launch.getComponent().getClassName();
    }
}
