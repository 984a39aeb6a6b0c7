package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Forwards the string chosen in a DateUtil picker to onRectifyDatePicked without any conversion.
 */
final class CheckItemStringCallback implements DateUtils.OnStringSelectListener {
    private final CheckItemActivity arg$1;

    private CheckItemStringCallback(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static DateUtils.OnStringSelectListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemStringCallback(checkItemActivity);
    }

    @Override
    public void onStringSelected(String str) {
        CheckItemActivity.onRectifyDatePicked(this.arg$1, str);
    }
}
