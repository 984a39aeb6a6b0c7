/*
 * Caller-facing download hooks, invoked from the callbacks that ApkDownloader and SimpleDownloader
 * create.
 */
package com.zalterix.cloud.utils.download;

import java.io.File;

public interface DownloadListener {

    void onProgress(int progress);

    void onDownloaded(File downloadFile);

    void onFailed();
}
