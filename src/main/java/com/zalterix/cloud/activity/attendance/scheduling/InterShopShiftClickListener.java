package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * View.OnClickListener implementation for InterShopShiftActivity.
 */
final class InterShopShiftClickListener implements View.OnClickListener {

    private final InterShopShiftActivity activity;

    /**
     * Private, so instances come only from create().
     */
    private InterShopShiftClickListener(InterShopShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(InterShopShiftActivity activity) {
        return new InterShopShiftClickListener(activity);
    }

    /**
     * All clicks share one handleClick, which must tell the views apart itself.
     */
    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
