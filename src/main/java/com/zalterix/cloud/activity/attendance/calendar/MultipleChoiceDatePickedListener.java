package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

final class MultipleChoiceDatePickedListener implements PickerDialogs.DateSelectCallback {

    private final MultipleChoiceCalendarActivity activity;

    private MultipleChoiceDatePickedListener(MultipleChoiceCalendarActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.DateSelectCallback create(MultipleChoiceCalendarActivity activity) {
        return  new MultipleChoiceDatePickedListener(activity);
    }

    @Override public void onDateSelected(int year, int month, int day) {
        // Passes the picked year, month and day unchanged to onDatePicked, for the
        // activity this listener was created with.
        MultipleChoiceCalendarActivity.onDatePicked(activity, year, month, day);
    }
}
