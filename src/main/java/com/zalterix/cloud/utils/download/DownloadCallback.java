/*
 * Streams an OkHttp response body into savePath/fileName and reports the outcome through three
 * abstract hooks. OkHttp calls onFailure and onResponse on its own thread. Each outcome is wrapped
 * in a small Runnable task and posted to a Handler on the main looper, so onProgress, onDownloaded
 * and onFailed run on the UI thread in the order they were posted.
 */
package com.zalterix.cloud.utils.download;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DownloadCallback implements Callback {
    private String savePath;
    private String fileName;
    private Handler handler;

    public DownloadCallback(String savePath, String fileName) {
        this.savePath = savePath;
        this.fileName = fileName;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport errors reported by OkHttp end here and post FailedTask, so no file is created.
        handler.post(FailedTask.create(DownloadCallback.this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        FileOutputStream out = null;
        byte[] buffer = new byte[2048];
        // Creates savePath and any missing parent directories before the output file is opened.
        File saveFile = new File(savePath);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        InputStream in = null;
        try {
            // A non-successful status counts as a failure: FailTask is posted and no file is
            // touched. The finally block still runs, with both streams still null.
            if (!response.isSuccessful()) {
                handler.post(FailTask.create(DownloadCallback.this));
                return;
            }
            in = response.body().byteStream();
            long totalSize = response.body().contentLength();
            long downloadSize = 0;
            File downloadFile = new File(savePath, fileName);
            // Removes an existing file first. FileOutputStream below creates the file in either
            // branch, so the output always starts empty.
            if (downloadFile.exists()) {
                downloadFile.delete();
            } else {
                downloadFile.createNewFile();
            }
            out = new FileOutputStream(downloadFile);
            int size;
            int progress;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
                downloadSize += size;
                // Percentage of contentLength, computed in float: 1024 of 4096 bytes gives 25. One
                // ProgressTask is posted per read of up to 2048 bytes, so the same value can be
                // posted more than once.
                progress = (int) ((downloadSize * 1.0f / totalSize) * 100);
                handler.post(ProgressTask.create(DownloadCallback.this, progress));
            }
            out.flush();
            // Success is posted only after the whole body has been written and flushed, and the
            // Call and Response are passed along to the hook.
            handler.post(FinishTask.create(DownloadCallback.this, downloadFile,call,response));
        } catch (Exception e) {
            handler.post(FailTask.create(DownloadCallback.this));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
    }

    public abstract void onProgress(int progress);

    public abstract void onDownloaded(File downloadFile, Call call, Response response);

    public abstract void onFailed();
}
