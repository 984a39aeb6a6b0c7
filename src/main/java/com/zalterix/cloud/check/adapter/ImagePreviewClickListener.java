/*
 * Click listener for an image tile. It keeps the adapter, the tile's bean and the position the
 * tile was bound at, and hands them to PicGridAdapter.onPictureClick, which plays the bean's video
 * or opens the image preview at that position.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

final class ImagePreviewClickListener implements View.OnClickListener {

    private final PicGridAdapter adapter;
    private final ImageBean bean;
    private final int position;

    private ImagePreviewClickListener(PicGridAdapter adapter, ImageBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public static View.OnClickListener create(PicGridAdapter adapter, ImageBean bean, int position) {
        return new ImagePreviewClickListener(adapter, bean, position);
    }

    @Override
    public void onClick(View v) {
        PicGridAdapter.onPictureClick(adapter, bean, position, v);
    }
}
