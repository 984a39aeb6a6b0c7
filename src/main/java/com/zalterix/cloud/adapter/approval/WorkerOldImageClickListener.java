/*
 * Handles a tap on the old-value image of a worker data row. It wraps the URL captured at bind
 * time in a one-element list and opens the preview at its first entry. Casting the adapter context
 * to Activity means the adapter must be built with an Activity context.
 */
package com.zalterix.cloud.adapter.approval;

import android.app.Activity;
import android.view.View;

import com.zalterix.cloud.activity.comm.ImagePreviewActivity;

import java.util.ArrayList;

final class WorkerOldImageClickListener implements View.OnClickListener {
    private final WorkerDataDetailAdapter adapter;
    private final String imageUrl;

    private WorkerOldImageClickListener(WorkerDataDetailAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    public static View.OnClickListener create(WorkerDataDetailAdapter adapter, String imageUrl) {
        return new WorkerOldImageClickListener(adapter, imageUrl);
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(imageUrl);
        ImagePreviewActivity.start((Activity) adapter.context, photos, 0);
    }
}
