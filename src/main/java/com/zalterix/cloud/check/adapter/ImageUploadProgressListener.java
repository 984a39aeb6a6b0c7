/*
 * Progress callback for the image part of an upload in PicGridAdapter. It holds the bean and the
 * PicViewHolder it was created with and forwards each report to
 * PicGridAdapter.onImageUploadProgress, which updates that holder only when the bean has no video
 * path.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;

final class ImageUploadProgressListener implements UploadProgressCallback {

    private final ImageBean bean;
    private final PicGridAdapter.PicViewHolder holder;

    private ImageUploadProgressListener(ImageBean bean, PicGridAdapter.PicViewHolder holder) {
        this.bean = bean;
        this.holder = holder;
    }

    public static UploadProgressCallback create(ImageBean bean, PicGridAdapter.PicViewHolder holder) {
        return new ImageUploadProgressListener(bean, holder);
    }

    @Override
    public void onProgress(long uploadedLength, long totalLength, int progress) {
        PicGridAdapter.onImageUploadProgress(bean, holder, uploadedLength, totalLength,
               progress);
    }
}
