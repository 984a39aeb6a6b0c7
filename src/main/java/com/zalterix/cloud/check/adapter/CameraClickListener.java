/*
 * Click listener for the add-photo slot. It forwards each click, with the adapter it was created
 * for, to PicGridAdapter.onCameraLayoutClick, which calls that adapter's CameraCallback.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {

    private final PicGridAdapter adapter;

    private CameraClickListener(PicGridAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(PicGridAdapter adapter) {
        return new CameraClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        PicGridAdapter.onCameraLayoutClick(adapter, v);
    }
}
