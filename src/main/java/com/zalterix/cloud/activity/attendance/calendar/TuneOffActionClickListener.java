/*
 * Click listener that routes each click to TuneOffCalendarActivity.handleActionClick for the
 * activity captured in of(); its sibling listener routes to handleViewClick instead.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

final class TuneOffActionClickListener implements View.OnClickListener {
    private final TuneOffCalendarActivity activity;

    private TuneOffActionClickListener(TuneOffCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(TuneOffCalendarActivity activity) {
        return new TuneOffActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        TuneOffCalendarActivity.handleActionClick(activity, v);
    }
}
