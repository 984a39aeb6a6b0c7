package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * End-date clicks go to access$2800, not the start-date handler access$2700. Swapping the two
 * listeners swaps their handlers.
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
        RectificationDateActivity.access$2800(this.arg$1, view);
    }
}
