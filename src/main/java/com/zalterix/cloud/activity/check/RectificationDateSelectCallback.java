package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Receives the picked date as a string from DateUtil and forwards it unparsed to onDatePicked on
 * RectificationDateActivity.
 */
final class RectificationDateSelectCallback implements DateUtils.OnStringSelectListener {
    private final RectificationDateActivity activity;

    private RectificationDateSelectCallback(RectificationDateActivity rectificationDateActivity) {
        this.activity = rectificationDateActivity;
    }

    public static DateUtils.OnStringSelectListener create(RectificationDateActivity rectificationDateActivity) {
        return new RectificationDateSelectCallback(rectificationDateActivity);
    }

    @Override
    public void onStringSelected(String date) {
        RectificationDateActivity.onDatePicked(this.activity, date);
    }
}
