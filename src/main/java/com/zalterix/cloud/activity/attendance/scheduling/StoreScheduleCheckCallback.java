/*
 * Turns LeaveShiftsChoiceAdapter check events into calls to StoreScheduleShiftActivity.toggleShift
 * for the activity bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftsChoiceAdapter.OnItemCheckedListener;

final class StoreScheduleCheckCallback implements OnItemCheckedListener {
  private final StoreScheduleShiftActivity activity;

  private StoreScheduleCheckCallback(StoreScheduleShiftActivity activity) {
    this.activity = activity;
  }

  public static OnItemCheckedListener create(StoreScheduleShiftActivity activity) {
    return new StoreScheduleCheckCallback(activity);
  }

  @Override
  public void onItemChecked(int position) {
    // Only the adapter position is forwarded, with no range check here, so the handler must accept
    // whatever index the adapter reports.
    StoreScheduleShiftActivity.toggleShift(this.activity, position);
  }
}
