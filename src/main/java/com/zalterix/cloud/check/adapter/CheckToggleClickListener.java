/*
 * Handles taps on a row's checkbox in ImageSelectorAdapter's select mode. It forwards the bound
 * position and image to the adapter's ImageActionListener.onSelectToggle, reading the listener at
 * click time, and does nothing if none is set.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

final class CheckToggleClickListener implements View.OnClickListener {
    private final ImageSelectorAdapter adapter;
    private final int pos;
    private final ImageBean data;

    private CheckToggleClickListener(ImageSelectorAdapter adapter, int pos, ImageBean data) {
        this.adapter = adapter;
        this.pos = pos;
        this.data = data;
    }

    public static View.OnClickListener create(ImageSelectorAdapter adapter, int pos, ImageBean data) {
        return new CheckToggleClickListener(adapter, pos, data);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelectToggle(pos, data);
        }
    }
}
