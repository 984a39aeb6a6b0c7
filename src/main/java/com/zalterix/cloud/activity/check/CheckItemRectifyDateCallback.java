/*
 * DateUtils string-select callback bound to one CheckItemActivity; each pick reaches the static
 * onRectifyDatePicked with that activity.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Forwards the string chosen in a DateUtil picker to onRectifyDatePicked without any conversion.
 */
final class CheckItemRectifyDateCallback implements DateUtils.OnStringSelectListener {
    private final CheckItemActivity activity;

    private CheckItemRectifyDateCallback(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static DateUtils.OnStringSelectListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemRectifyDateCallback(checkItemActivity);
    }

    @Override
    public void onStringSelected(String date) {
        // The string keeps whatever format the picker produced; no parsing or null check happens
        // here.
        CheckItemActivity.onRectifyDatePicked(this.activity, date);
    }
}
