/*
 * View click listener that forwards every click to SingleChoiceCalendarActivity.handleClick with
 * the activity it captured, so all handling stays in that static method.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

final class SingleChoiceClickListener implements View.OnClickListener {
    private final SingleChoiceCalendarActivity activity;

    private SingleChoiceClickListener(SingleChoiceCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(SingleChoiceCalendarActivity activity) {
        return new SingleChoiceClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SingleChoiceCalendarActivity.handleClick(activity, v);
    }
}
