/*
 * Runnable that calls onFailed on its DownloadCallback. It is posted for a non-successful response
 * or for an exception while saving the body.
 */
package com.zalterix.cloud.utils.download;

final class FailTask implements Runnable {
    private final DownloadCallback callback;

    private FailTask(DownloadCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(DownloadCallback callback) {
        return new FailTask(callback);
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
