/*
 * Ties one picture tap to ImageUploadAdapter's static handler. Instances are built only through
 * create.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Hands a picture tap to ImageUploadAdapter.onPictureClick, with the bean and position captured
 * when the listener was created.
 */
final class UploadPreviewClickListener implements View.OnClickListener {

    private final ImageUploadAdapter adapter;
    private final ImageBean bean;
    /**
     * Captured when the listener is made. A later shift of the list does not change the position
     * passed on click.
     */
    private final int position;

    private UploadPreviewClickListener(ImageUploadAdapter adapter, ImageBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public static View.OnClickListener create(ImageUploadAdapter adapter, ImageBean bean, int position) {
        return new UploadPreviewClickListener(adapter, bean, position);
    }

    @Override
    public void onClick(View v) {
        ImageUploadAdapter.onPictureClick(adapter, bean, position, v);
    }
}
