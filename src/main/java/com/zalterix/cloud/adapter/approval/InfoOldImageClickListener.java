/*
 * Opens the image preview for the old-value URL captured when a store approval row was bound,
 * passing a one-element list that starts at index 0.
 */
package com.zalterix.cloud.adapter.approval;

import android.app.Activity;
import android.view.View;

import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;

final class InfoOldImageClickListener implements View.OnClickListener {
    private final StoreApprovalDetailAdapter adapter;
    private final String imageUrl;

    private InfoOldImageClickListener(StoreApprovalDetailAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    public static View.OnClickListener create(StoreApprovalDetailAdapter adapter, String imageUrl) {
        return new InfoOldImageClickListener(adapter, imageUrl);
    }

    @Override
    public void onClick(View view) {

        // A blank old value skips the preview entirely, so tapping a row with no old image does
        // nothing. Otherwise the adapter context must be an Activity for the cast.
        if(!StringUtils2.isBlank(imageUrl)){
            ArrayList<String> photos = new ArrayList<>();
            photos.add(imageUrl);
            ImagePreviewActivity.start((Activity) adapter.context, photos, 0);
        }
    }
}
