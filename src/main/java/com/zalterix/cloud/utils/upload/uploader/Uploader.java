package com.zalterix.cloud.utils.upload.uploader;

import com.zalterix.cloud.utils.upload.UploadInfo;
import com.zalterix.cloud.utils.upload.callback.ProgressCallback;

import java.io.IOException;

/**
 * Sends one file and returns the server's answer.
 */
public interface Uploader {
    String upload(UploadInfo info, ProgressCallback callback) throws IOException;

    void cancel(UploadInfo info);
}
