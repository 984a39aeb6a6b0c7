/*
 * Removes the clerk at the tapped position from the adapter's items, points the activity's
 * selectedClerks at that list so the confirm check and the next picker see the change, then
 * redraws the list.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import com.zalterix.cloud.adapter.week.ClerkWeekAdapter;

final class AddMemoDeleteClerkListener implements ClerkWeekAdapter.ClerkItemListener {
    private final AddMemoActivity activity;

    private AddMemoDeleteClerkListener(AddMemoActivity activity) {
        this.activity = activity;
    }

    public static ClerkWeekAdapter.ClerkItemListener create(AddMemoActivity activity) {
        return new AddMemoDeleteClerkListener(activity);
    }

    @Override
    public void onDeleteClick(int i) {
        activity.clerkAdapter.getItems().remove(i);
        activity.selectedClerks = activity.clerkAdapter.getItems();
        activity.clerkAdapter.notifyDataSetChanged();
    }
}
