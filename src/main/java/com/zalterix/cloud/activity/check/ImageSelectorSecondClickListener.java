package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Second click listener for ImageSelectorActivtiy. It forwards the clicked view to access$2700
 * instead of access$2600.
 */
final class ImageSelectorSecondClickListener implements View.OnClickListener {
    private final ImageSelectorActivtiy activity;

    private ImageSelectorSecondClickListener(ImageSelectorActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageSelectorActivtiy activity) {
        return new ImageSelectorSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ImageSelectorActivtiy.access$2700(activity, view);
    }
}
