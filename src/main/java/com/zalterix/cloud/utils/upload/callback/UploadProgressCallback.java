package com.zalterix.cloud.utils.upload.callback;

/**
 * Progress of one upload, on the main thread.
 */
public interface UploadProgressCallback {
    void onProgress(long uploadedLength, long totalLength, int progress);
}
