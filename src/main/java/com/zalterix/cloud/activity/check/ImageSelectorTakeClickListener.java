/*
 * Binds one ImageSelectorActivtiy at creation and forwards each click, with its view, to the
 * static onTakeClick.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Take button listener for ImageSelectorActivtiy; forwards the clicked view to onTakeClick.
 */
final class ImageSelectorTakeClickListener implements View.OnClickListener {
    /**
     * Final and set only through create, so every take click from this listener goes to the same
     * activity.
     */
    private final ImageSelectorActivtiy activity;

    private ImageSelectorTakeClickListener(ImageSelectorActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageSelectorActivtiy activity) {
        return new ImageSelectorTakeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ImageSelectorActivtiy.onTakeClick(activity, view);
    }
}
