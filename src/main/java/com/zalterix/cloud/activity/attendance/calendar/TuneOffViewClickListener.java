/*
 * Click listener that routes each click to TuneOffCalendarActivity.handleViewClick for the
 * activity captured in of(), so the handling code stays in that static method.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

final class TuneOffViewClickListener implements View.OnClickListener {
    private final TuneOffCalendarActivity activity;

    private TuneOffViewClickListener(TuneOffCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(TuneOffCalendarActivity activity) {
        return new TuneOffViewClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        TuneOffCalendarActivity.handleViewClick(activity, v);
    }
}
