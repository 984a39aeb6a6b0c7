package com.zalterix.cloud.utils.upload.listener;

/**
 * Something on screen that shows an upload's progress. Listeners with the same id stand for the
 * same thing, so only the upload it was last bound to updates it; a listener that is done gets no
 * more updates.
 */
public interface UploadStatusListener {
    int getId();

    boolean isDone();

    void onStatusChanged(int progress);

    void onError(int errorCode);
}
