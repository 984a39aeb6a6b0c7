/*
 * Downloads an APK with the shared OkHttp client and mirrors its state in a system notification.
 * download posts notification 0 at 0%, then enqueues a DownloadCallback whose overrides run on the
 * main thread. Each override forwards to the caller's DownloadListener and rebuilds the same
 * builder, so progress, finish and failure all replace one notification. On success the
 * notification's tap action becomes an install intent for the saved file. A blank url starts
 * nothing, and the listener is never called.
 */
package com.zalterix.cloud.utils.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;

import com.zalterix.cloud.R;
import com.zalterix.cloud.callback.ApiClient;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;

/**
 * Apk 下载器
 */
public class ApkDownloader {
    /**
     * Last percentage pushed to the notification. It is static, so every call to download shares
     * it, and it is reset to 0 at each start.
     */
    private static int lastProgress = 0;

    public static void download(Context context, String url, String savePath,
                                String fileName, DownloadListener listener) {
        if (!StringUtils2.isBlank((CharSequence) url)) {
            lastProgress = 0;

            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context);
            // when click the notification, do nothing
            Intent intent = new Intent();
            intent.putExtra("isRetry", false);
            builder.setContentIntent(PendingIntent.getActivity(context, 0,
                    intent, 0));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setTicker(context.getString(R.string.app_name));
            builder.setContentText(String.format(
                    context.getString(R.string.download_progress_label), 0));
            Notification notification = builder.build();
            // The vibration pattern and the default sound and vibration are set on this
            // Notification object only. Later notifications are built fresh from the builder and
            // do not carry these fields.
            notification.vibrate = new long[]{500, 500};
            notification.defaults = Notification.DEFAULT_SOUND
                    | Notification.DEFAULT_VIBRATE;
            // Every later notify here reuses id 0, so each update replaces this notification
            // rather than adding a new one.
            manager.notify(0, notification);

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            ApiClient.getInstance().createOkHttpClient().newCall(request)
                    .enqueue(new DownloadCallback(savePath, fileName) {
                        @Override
                        public void onDownloaded(File file, Call call, Response response) {
                            // The listener hears of success before the notification switches to
                            // the install action.
                            listener.onDownloaded(file);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (ScreenUtils.getSdkVersion() >= 24) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(FileProvider.getUriForFile(context, "com.zalterix.data.cloud.fileProvider", file), "application/vnd.android.package-archive");
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }
                            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                    0, intent, 0);
                            builder.setContentIntent(pendingIntent);
                            builder.setContentText(context
                                    .getString(R.string.download_finish_label));
                            builder.setProgress(100, 100, false);
                            manager.notify(0, builder.build());

                            // Passes the saved file's absolute path to ScreenUtils.scanFile once
                            // the notification shows the finished state.
                            ScreenUtils.scanFile(context, file.getAbsolutePath());
                        }

                        @Override
                        public void onProgress(int progress) {
                            listener.onProgress(progress);
                            // Throttles notification updates to steps of at least 5 points. With
                            // lastProgress at 10, progress 14 only reaches the listener, while 15
                            // updates the bar and becomes the new lastProgress. The listener still
                            // receives every value.
                            if (progress - lastProgress >= 5) {
                                lastProgress = progress;
                                builder.setContentText(String.format(context
                                        .getString(R.string.download_progress_label), lastProgress));
                                builder.setProgress(100, lastProgress, false);
                                manager.notify(0, builder.build());
                            }
                        }

                        @Override
                        public void onFailed() {
                            Intent intent = new Intent();
                            // The tap action now carries isRetry true, unlike the initial intent.
                            // The bar resets to 0, and the listener is told last.
                            intent.putExtra("isRetry", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(
                                    context, 0, intent, 0);
                            builder.setContentIntent(pendingIntent);
                            builder.setContentText(context
                                    .getString(R.string.download_failed_label));
                            builder.setProgress(100, 0, false);
                            manager.notify(0, builder.build());

                            listener.onFailed();
                        }
                    });
        }
    }
}
