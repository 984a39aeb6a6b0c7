/*
 * Bridges LeaveShiftsChoiceAdapter's checked callback to a static handler of LeaveShiftsActivtiy,
 * separate from the GroupChoiceAdapter listener in this package even though both interfaces share
 * a name.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftsChoiceAdapter;

/**
 * Checked-item callback of LeaveShiftsChoiceAdapter. Each checked position is forwarded to
 * LeaveShiftsActivtiy.onShiftItemChecked.
 */
final class LeaveShiftsCheckListener implements LeaveShiftsChoiceAdapter.OnItemCheckedListener {
  private final LeaveShiftsActivtiy activity;

  private LeaveShiftsCheckListener(LeaveShiftsActivtiy activity) {
    this.activity = activity;
  }

  public static LeaveShiftsChoiceAdapter.OnItemCheckedListener create(LeaveShiftsActivtiy activity) {
    return new LeaveShiftsCheckListener(activity);
  }

  @Override
  public void onItemChecked(int position) {
    // The position is forwarded unchecked, and a repeated check reaches the handler again.
    LeaveShiftsActivtiy.onShiftItemChecked(this.activity, position);
  }
}
