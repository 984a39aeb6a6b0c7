package com.zalterix.cloud.utils.upload.callback;

import com.zalterix.cloud.utils.upload.UploadInfo;

/**
 * The end of one upload: the parsed answer, or an error code (0 other, 1 network, 2 refused by the
 * server, 3 unreadable answer, 4 cancelled) with its message.
 */
public interface UploadCallback<T> {
    void onSuccess(UploadInfo info, T result);

    void onFailure(UploadInfo info, int errorCode, String msg);
}
