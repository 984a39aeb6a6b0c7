package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Second click listener for ImageSelectorActivtiy. It forwards the clicked view to onTakeClick
 * instead of onRightClick.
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
        ImageSelectorActivtiy.onTakeClick(activity, view);
    }
}
