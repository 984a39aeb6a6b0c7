/*
 * Runnable that calls onFailed on its DownloadCallback. DownloadCallback posts it from onFailure,
 * when OkHttp reports a transport error, so its effect matches FailTask.
 */
package com.zalterix.cloud.utils.download;

final class FailedTask implements Runnable {
    private final DownloadCallback callback;

    private FailedTask(DownloadCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(DownloadCallback callback) {
        return new FailedTask(callback);
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
