/*
 * Runnable that carries the saved file, along with its Call and Response, to the main thread and
 * passes them to onDownloaded. DownloadCallback posts it once, after the body has been fully
 * written and flushed. Instances are made only through create, since the constructor is private.
 */
package com.zalterix.cloud.utils.download;

import okhttp3.Call;
import okhttp3.Response;

import java.io.File;

final class FinishTask implements Runnable {
    private final DownloadCallback callback;
    private final File file;
    private final Call call;
    private final Response response;

    private FinishTask(DownloadCallback callback, File file, Call call, Response response) {
        this.callback = callback;
        this.file = file;
        this.call = call;
        this.response = response;
    }

    public static Runnable create(DownloadCallback callback, File file, Call call, Response response) {
        return new FinishTask(callback, file, call, response);
    }

    @Override
    public void run() {
        callback.onDownloaded(file, call, response);
    }
}
