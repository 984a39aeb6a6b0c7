/*
 * Forwards checked positions from a group choice adapter to ChooseGroupActivity.toggleGroup, with
 * the activity bound once when create builds the listener.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.GroupChoiceAdapter.OnItemCheckedListener;

/**
 * Implements GroupChoiceAdapter's checked listener, not LeaveShiftsChoiceAdapter's; the position
 * is forwarded without a range check.
 */
final class ChooseGroupCheckCallback implements OnItemCheckedListener {
  private final ChooseGroupActivity activity;

  private ChooseGroupCheckCallback(ChooseGroupActivity activity) {
    this.activity = activity;
  }

  public static OnItemCheckedListener create(ChooseGroupActivity activity) {
    return new ChooseGroupCheckCallback(activity);
  }

  @Override
  public void onItemChecked(int position) {
    // Checking the same position twice calls toggleGroup twice, because this class keeps no state
    // to filter out repeats.
    ChooseGroupActivity.toggleGroup(this.activity, position);
  }
}
