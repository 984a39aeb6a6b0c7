/*
 * Adapts UploadProgressCallback to an image tile held in an ImageUploadAdapter.ImageHolder. It
 * keeps the image bean and holder given to create, and passes every progress report, with its
 * lengths and progress value, to ImageUploadAdapter.onImageUploadProgress along with them.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;

final class AlbumUploadProgressListener implements UploadProgressCallback {

    private final ImageBean bean;
    private final ImageUploadAdapter.ImageHolder holder;

    private AlbumUploadProgressListener(ImageBean bean, ImageUploadAdapter.ImageHolder holder) {
        this.bean = bean;
        this.holder = holder;
    }

    public static UploadProgressCallback create(ImageBean bean, ImageUploadAdapter.ImageHolder holder) {
        return new AlbumUploadProgressListener(bean, holder);
    }

    @Override
    public void onProgress(long uploadedLength, long totalLength, int progress) {
        ImageUploadAdapter.onImageUploadProgress(bean, holder, uploadedLength, totalLength,
               progress);
    }
}
