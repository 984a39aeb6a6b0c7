/*
 * Carries one upload request from FileUploader through the dispatcher to the uploader and the
 * task's callbacks. It holds the form fields, upload id, local file path, mime type, target url,
 * result and progress callbacks and per-upload options. Only displayName can change after
 * construction.
 */
package com.zalterix.cloud.utils.upload;

import com.zalterix.cloud.utils.upload.callback.UploadCallback;
import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;

import java.io.Serializable;
import java.util.Map;

public class UploadInfo implements Serializable {
    private Map<String, String> formParams;
    /**
     * Together with filePath, identifies a running upload for duplicate detection. It is also the
     * name that status listeners are bound to.
     */
    private String id;
    private String filePath;
    private String mimeType;
    private String url;
    /**
     * Left unset by the constructor. getDisplayName falls back to filePath while it is null or
     * blank.
     */
    private String displayName;
    private UploadProgressCallback progressListener;
    private UploadCallback apiCallback;
    private UploadOptions uploadOptions;

    public UploadInfo(Map<String, String> formParams, String id, String filePath, String mimeType, String url, UploadCallback apiCallback,
                      UploadProgressCallback progressListener, UploadOptions uploadOptions) {
        this.formParams = formParams;
        this.id = id;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = url;
        this.apiCallback = apiCallback;
        this.progressListener = progressListener;
        this.uploadOptions = uploadOptions;
    }

    /**
     * Prints the callbacks through their own toString. displayName is not included.
     */
    @Override
    public String toString() {
        return "FileUploadInfo{" +
                "apiCallback=" + apiCallback +
                ", formParamMap=" + formParams +
                ", id='" + id + '\'' +
                ", filePath='" + filePath + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", url='" + url + '\'' +
                ", progressListener=" + progressListener +
                ", uploadOptions=" + uploadOptions +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        // A name made only of whitespace, such as "  ", counts as blank and returns the file path.
        if (displayName == null || displayName.trim().equals("")) {
            return filePath;
        } else {
            return displayName;
        }
    }

    public UploadCallback getApiCallback() {
        return apiCallback;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public UploadProgressCallback getProgressListener() {
        return progressListener;
    }

    public UploadOptions getUploadOptions() {
        return uploadOptions;
    }

    public String getUrl() {
        return url;
    }

}
