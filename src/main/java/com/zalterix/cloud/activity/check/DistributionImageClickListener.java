/*
 * Turns View.OnClickListener into a call to the static onBackClick handler, which takes the
 * activity as its first argument.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Click listener bound to one DistributionImageActivity. It forwards the clicked view to
 * DistributionImageActivity.onBackClick.
 */
final class DistributionImageClickListener implements View.OnClickListener {
    private final DistributionImageActivity activity;

    private DistributionImageClickListener(DistributionImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener; none is cached or shared.
     */
    public static View.OnClickListener create(DistributionImageActivity activity) {
        return new DistributionImageClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DistributionImageActivity.onBackClick(activity, view);
    }
}
