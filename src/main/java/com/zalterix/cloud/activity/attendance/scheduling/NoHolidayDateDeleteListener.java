/*
 * Bridges SpecifiedDateAdapter's delete callback to NoHolidayDateActivity.onItemDelete, passing on
 * the adapter position unchanged along with the activity held since creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.SpecifiedDateAdapter;

final class NoHolidayDateDeleteListener implements SpecifiedDateAdapter.OnDeleteListener {

  private final NoHolidayDateActivity activity;

  private NoHolidayDateDeleteListener(NoHolidayDateActivity noHolidayDateActivity) {
    this.activity = noHolidayDateActivity;
  }

  public static SpecifiedDateAdapter.OnDeleteListener create(NoHolidayDateActivity noHolidayDateActivity) {
    return new NoHolidayDateDeleteListener(noHolidayDateActivity);
  }

  @Override // com.zalterix.cloud.attendance.scheduling.adapter.SpecifiedDateAdapter.OnDeleteListener
  public void onDelete(int position) {
    // The position is not checked here, so any range handling rests with onItemDelete.
    NoHolidayDateActivity.onItemDelete(this.activity, position);
  }
}
