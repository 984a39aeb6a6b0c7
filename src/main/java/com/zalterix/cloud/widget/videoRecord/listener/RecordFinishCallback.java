package com.zalterix.cloud.widget.videoRecord.listener;

/**
 * Called when the camera screen is left without a picture or video.
 */
public interface RecordFinishCallback {
    void onFinish();
}
