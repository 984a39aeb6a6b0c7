/*
 * Removes the tapped date from the adapter's items and stores a new ArrayList copy of what remains
 * in selectedDates, which keeps that field's ArrayList type and gives it a list object separate
 * from the adapter's, then redraws the list.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import com.zalterix.cloud.adapter.week.CalendarWeekAdapter;

import java.util.ArrayList;

final class AddMemoDeleteDateListener implements CalendarWeekAdapter.CalendarItemListener {
    private final AddMemoActivity activity;

    private AddMemoDeleteDateListener(AddMemoActivity activity) {
        this.activity = activity;
    }

    public static CalendarWeekAdapter.CalendarItemListener create(AddMemoActivity activity) {
        return new AddMemoDeleteDateListener(activity);
    }

    @Override
    public void onDeleteClick(int i) {
        activity.dateAdapter.getItems().remove(i);
        activity.selectedDates = new ArrayList<>(activity.dateAdapter.getItems());
        activity.dateAdapter.notifyDataSetChanged();
    }
}
