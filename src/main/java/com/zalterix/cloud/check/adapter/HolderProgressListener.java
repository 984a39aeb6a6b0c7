/*
 * Progress callback bound to one ImageUploadAdapter.ImageHolder. Each report, with its uploaded
 * and total lengths and progress value, goes unchanged to ImageUploadAdapter.onVideoUploadProgress
 * for that holder, with no image bean involved.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;

final class HolderProgressListener implements UploadProgressCallback {

    private final ImageUploadAdapter.ImageHolder holder;

    private HolderProgressListener(ImageUploadAdapter.ImageHolder holder) {
        this.holder = holder;
    }

    public static UploadProgressCallback create(ImageUploadAdapter.ImageHolder holder) {
        return new HolderProgressListener(holder);
    }

    @Override
    public void onProgress(long uploadedLength, long totalLength, int progress) {
        ImageUploadAdapter.onVideoUploadProgress(holder, uploadedLength, totalLength, progress);
    }
}
