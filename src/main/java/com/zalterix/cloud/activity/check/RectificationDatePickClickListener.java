/*
 * Routes a click on the date view, with that view, to the static
 * RectificationDateActivity.onDateClick. The activity is bound once through create, because the
 * constructor is private.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Date view click listener; opens the date picker through onDateClick.
 */
final class RectificationDatePickClickListener implements View.OnClickListener {
    private final RectificationDateActivity activity;

    private RectificationDatePickClickListener(RectificationDateActivity rectificationDateActivity) {
        this.activity = rectificationDateActivity;
    }

    public static View.OnClickListener create(RectificationDateActivity rectificationDateActivity) {
        return new RectificationDatePickClickListener(rectificationDateActivity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed on exactly as received, and this listener does no other work.
        RectificationDateActivity.onDateClick(this.activity, view);
    }
}
