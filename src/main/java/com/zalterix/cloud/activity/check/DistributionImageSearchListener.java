package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.ClearEditText;

/**
 * Clear listener bound to one DistributionImageActivity. Clearing the text field calls
 * DistributionImageActivity.onSearchCleared with no arguments.
 */
final class DistributionImageSearchListener implements ClearEditText.OnClearListener {
    private final DistributionImageActivity activity;

    private DistributionImageSearchListener(DistributionImageActivity activity) {
        this.activity = activity;
    }

    public static ClearEditText.OnClearListener create(DistributionImageActivity activity) {
        return new DistributionImageSearchListener(activity);
    }

    @Override
    public void onClear() {
        DistributionImageActivity.onSearchCleared(activity);
    }
}
