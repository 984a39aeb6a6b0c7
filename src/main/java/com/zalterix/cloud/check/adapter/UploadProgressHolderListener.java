/*
 * Progress callback for a tile's video upload in PicGridAdapter. It keeps only the PicViewHolder
 * and passes each report to PicGridAdapter.onVideoUploadProgress, which shows the bar and numeric
 * label on that holder.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;

final class UploadProgressHolderListener implements UploadProgressCallback {

    private final PicGridAdapter.PicViewHolder holder;

    private UploadProgressHolderListener(PicGridAdapter.PicViewHolder holder) {
        this.holder = holder;
    }

    public static UploadProgressCallback create(PicGridAdapter.PicViewHolder holder) {
        return new UploadProgressHolderListener(holder);
    }

    @Override
    public void onProgress(long uploadedLength, long totalLength, int progress) {
        PicGridAdapter.onVideoUploadProgress(holder, uploadedLength, totalLength, progress);
    }
}
