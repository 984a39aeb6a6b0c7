/*
 * Runnable that captures a key, a value and a CommonUtils.UploadCallback when created, and on run
 * passes all three to CommonUtils.uploadFile on whichever thread runs it.
 */
package com.zalterix.cloud.utils;

final class UploadFileRunnable implements Runnable {

    private final String key;
    private final String value;
    private final CommonUtils.UploadCallback callback;

    private UploadFileRunnable(String key, String value, CommonUtils.UploadCallback callback) {
        this.key      = key;
        this.value    = value;
        this.callback = callback;
    }

    public static Runnable create(String key, String value, CommonUtils.UploadCallback callback) {
        return new UploadFileRunnable(key, value, callback);
    }

    @Override
    public void run() {
        CommonUtils.uploadFile(key, value, callback);
    }
}
