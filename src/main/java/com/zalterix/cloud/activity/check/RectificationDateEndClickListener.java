package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Date clicks go to onDateClick, not the back handler onBackClick. Swapping the two listeners
 * swaps their handlers.
 */
final class RectificationDateEndClickListener implements View.OnClickListener {
    private final RectificationDateActivity arg$1;

    private RectificationDateEndClickListener(RectificationDateActivity rectificationDateActivity) {
        this.arg$1 = rectificationDateActivity;
    }

    public static View.OnClickListener create(RectificationDateActivity rectificationDateActivity) {
        return new RectificationDateEndClickListener(rectificationDateActivity);
    }

    @Override
    public void onClick(View view) {
        RectificationDateActivity.onDateClick(this.arg$1, view);
    }
}
