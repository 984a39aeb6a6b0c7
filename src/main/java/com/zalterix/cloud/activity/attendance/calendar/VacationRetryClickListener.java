/*
 * Retry handler for the vacation calendar's state view. It repeats the rest-day request for the
 * user, store and first/last-day range held in the activity's fields, which is the month last
 * shown.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class VacationRetryClickListener implements View.OnClickListener {
    private final VacationCalendarActivtiy activity;

    private VacationRetryClickListener(VacationCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VacationCalendarActivtiy activity) {
        return new VacationRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.restDayPresenter.loadUserRestDates(activity.userId, activity.storeId, activity.startDate, activity.endDate);
    }
}
