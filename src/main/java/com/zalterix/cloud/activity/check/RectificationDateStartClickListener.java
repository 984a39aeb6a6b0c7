package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Back clicks go to onBackClick and date clicks to onDateClick, so each listener must stay on
 * its matching view.
 */
final class RectificationDateStartClickListener implements View.OnClickListener {
    private final RectificationDateActivity arg$1;

    private RectificationDateStartClickListener(RectificationDateActivity rectificationDateActivity) {
        this.arg$1 = rectificationDateActivity;
    }

    public static View.OnClickListener create(RectificationDateActivity rectificationDateActivity) {
        return new RectificationDateStartClickListener(rectificationDateActivity);
    }

    @Override
    public void onClick(View view) {
        RectificationDateActivity.onBackClick(this.arg$1, view);
    }
}
