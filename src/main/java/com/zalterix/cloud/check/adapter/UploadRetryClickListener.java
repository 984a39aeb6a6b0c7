/*
 * Restarts a failed upload for a row in ImageUploadAdapter. It hides the retry button, then calls
 * uploadImage with the holder, bean and position captured at bind time, which also adds the bean
 * back to the uploading set.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

final class UploadRetryClickListener implements View.OnClickListener {
    private final ImageUploadAdapter adapter;
    private final ImageUploadAdapter.ImageHolder holder;
    private final ImageBean bean;
    private final int pos;

    private UploadRetryClickListener(ImageUploadAdapter adapter, ImageUploadAdapter.ImageHolder holder, ImageBean bean, int pos) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.pos = pos;
    }

    public static View.OnClickListener create(ImageUploadAdapter adapter, ImageUploadAdapter.ImageHolder holder, ImageBean bean, int pos) {
        return new UploadRetryClickListener(adapter, holder, bean, pos);
    }

    @Override
    public void onClick(View v) {
        // Hidden first so the row cannot start a second upload; onFailure shows it again if this
        // attempt fails.
        holder.retryButton.setVisibility(View.GONE);
        adapter.uploadImage(bean, holder, pos);
    }
}
