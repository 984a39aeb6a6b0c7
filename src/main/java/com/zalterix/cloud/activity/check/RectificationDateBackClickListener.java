/*
 * Routes a title-bar back click, with the clicked view, to the static
 * RectificationDateActivity.onBackClick. The activity is bound once through create, because the
 * constructor is private.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Title-bar back listener; passes the click to onBackClick.
 */
final class RectificationDateBackClickListener implements View.OnClickListener {
    private final RectificationDateActivity activity;

    private RectificationDateBackClickListener(RectificationDateActivity rectificationDateActivity) {
        this.activity = rectificationDateActivity;
    }

    public static View.OnClickListener create(RectificationDateActivity rectificationDateActivity) {
        return new RectificationDateBackClickListener(rectificationDateActivity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed on exactly as received, and this listener does no other work.
        RectificationDateActivity.onBackClick(this.activity, view);
    }
}
