/*
 * Opens the image preview screen for the new-value URL captured when a store approval row was
 * bound, passing a one-element list that starts at index 0. The adapter's context is cast to
 * Activity, so it must be an Activity or the tap throws ClassCastException.
 */
package com.zalterix.cloud.adapter.approval;

import android.app.Activity;
import android.view.View;

import com.zalterix.cloud.activity.comm.ImagePreviewActivity;

import java.util.ArrayList;

final class InfoNewImageClickListener implements View.OnClickListener {
    private final StoreApprovalDetailAdapter adapter;
    private final String imageUrl;

    private InfoNewImageClickListener(StoreApprovalDetailAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    public static View.OnClickListener create(StoreApprovalDetailAdapter adapter, String imageUrl) {
        return new InfoNewImageClickListener(adapter, imageUrl);
    }

    @Override
    public void onClick(View view) {

        ArrayList<String> photos = new ArrayList<>();
        photos.add(imageUrl);
        ImagePreviewActivity.start((Activity) adapter.context, photos, 0);

    }
}
