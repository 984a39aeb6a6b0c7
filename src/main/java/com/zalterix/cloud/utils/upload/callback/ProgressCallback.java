package com.zalterix.cloud.utils.upload.callback;

/**
 * Told how many bytes of a file have been sent so far.
 */
public interface ProgressCallback {
    void onProgress(long written, long total);
}
