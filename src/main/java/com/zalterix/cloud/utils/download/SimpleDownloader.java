/*
 * Downloads a file to savePath/fileName with the shared OkHttp client and forwards each
 * DownloadCallback hook to the caller's DownloadListener, with no notification or install step.
 * The hooks run on the main thread because DownloadCallback posts them there. A blank url starts
 * nothing, and the listener is never called.
 */
package com.zalterix.cloud.utils.download;

import android.content.Context;

import com.zalterix.cloud.callback.ApiClient;
import com.zalterix.cloud.utils.StringUtils2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;

/**
 * 文件下载器
 */
public class SimpleDownloader {
    private static int lastProgress = 0;

    public static void download(Context context, String url, String savePath,
                                String fileName, DownloadListener listener) {
        if (!StringUtils2.isBlank((CharSequence) url)) {
            lastProgress = 0;
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            ApiClient.getInstance().createOkHttpClient().newCall(request)
                    .enqueue(new DownloadCallback(savePath, fileName) {
                        @Override
                        public void onDownloaded(File file, Call call, Response response) {
                            listener.onDownloaded(file);
                        }

                        @Override
                        public void onProgress(int progress) {
                            listener.onProgress(progress);
                            // lastProgress moves only in steps of 5 or more and is reset at the
                            // start of each download. The listener receives every value
                            // regardless.
                            if (progress - lastProgress >= 5) {
                                lastProgress = progress;
                            }
                        }

                        @Override
                        public void onFailed() {
                            listener.onFailed();
                        }
                    });
        }
    }
}
