/*
 * Deletes an image row from ImageUploadAdapter when its delete icon is tapped. It removes the bean
 * from the adapter's list and refreshes the views. It then deletes the stored image record matched
 * by pcuid and image URL, and rebuilds the check item's comma-joined image field from the images
 * left.
 */
package com.zalterix.cloud.check.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;

final class UploadDeleteClickListener implements View.OnClickListener {
    private final ImageUploadAdapter adapter;
    private final ImageUploadAdapter.ImageHolder holder;
    private final ImageBean bean;

    private UploadDeleteClickListener(ImageUploadAdapter adapter, ImageUploadAdapter.ImageHolder holder, ImageBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(ImageUploadAdapter adapter, ImageUploadAdapter.ImageHolder holder, ImageBean bean) {
        return new UploadDeleteClickListener(adapter, holder, bean);
    }

    @Override
    public void onClick(View v) {
        // Read at click time, because uploads and deletes shift rows; NO_POSITION leaves both the
        // list and the stored data untouched.
        int pos = holder.getAdapterPosition();

        if (pos != RecyclerView.NO_POSITION) {
            adapter.images.remove(pos);
            adapter.notifyItemRemoved(pos);
            adapter.notifyItemRangeChanged(pos, adapter.images.size());

            adapter.notifyDataSetChanged();

            // The record is deleted before the rebuild, so the item's image field no longer lists
            // this URL.
            CheckDataRepository.deleteImageByUrlAndPcu(bean.getPcuid(), bean.getImageUrl());
            adapter.updateCheckItemImages(bean.getCheckPlanId(), bean.getStoreuid(), bean.getPcuid());
        }
    }
}
