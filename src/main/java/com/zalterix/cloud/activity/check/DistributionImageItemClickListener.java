/*
 * Connects AdapterView's item-click interface to the static onSearchItemClick handler on
 * DistributionImageActivity.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item-click listener bound to one DistributionImageActivity. It forwards all four arguments
 * unchanged to onSearchItemClick.
 */
final class DistributionImageItemClickListener implements AdapterView.OnItemClickListener {
    private final DistributionImageActivity activity;

    private DistributionImageItemClickListener(DistributionImageActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(DistributionImageActivity activity) {
        return new DistributionImageItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Position i and row id l arrive from the AdapterView untouched; no bounds check or
        // filtering happens here.
        DistributionImageActivity.onSearchItemClick(activity, adapterView, view, i, l );
    }
}
