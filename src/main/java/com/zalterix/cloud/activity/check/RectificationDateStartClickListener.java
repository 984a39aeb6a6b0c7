package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Start-date clicks go to access$2700 and end-date clicks to access$2800, so each listener must
 * stay on its matching view.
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
        RectificationDateActivity.access$2700(this.arg$1, view);
    }
}
