package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Click listener bound to one ImageSelectorActivtiy. It forwards the clicked view to
 * ImageSelectorActivtiy.onRightClick.
 */
final class ImageSelectorClickListener implements View.OnClickListener {
    private final ImageSelectorActivtiy activity;

    private ImageSelectorClickListener(ImageSelectorActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageSelectorActivtiy activity) {
        return new ImageSelectorClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ImageSelectorActivtiy.onRightClick(activity, view);
    }
}
