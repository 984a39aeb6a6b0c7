/*
 * Runnable that delivers one progress value to onProgress on the main thread. The value is fixed
 * at creation, so each posted task reports the percentage computed when its buffer was written,
 * even if it runs later.
 */
package com.zalterix.cloud.utils.download;

final class ProgressTask implements Runnable {
    private final DownloadCallback callback;
    private final int progress;

    private ProgressTask(DownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    public static Runnable create(DownloadCallback callback, int progress) {
        return new ProgressTask(callback, progress);
    }

    @Override
    public void run() {
        callback.onProgress(progress);
    }
}
