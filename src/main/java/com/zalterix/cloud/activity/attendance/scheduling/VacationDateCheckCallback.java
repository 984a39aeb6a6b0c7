package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter.OnPostCheckedListener;

final class VacationDateCheckCallback implements OnPostCheckedListener {
  private final VacationDateActivity activity;

  private VacationDateCheckCallback(VacationDateActivity activity) {
    this.activity = activity;
  }

  public static OnPostCheckedListener create(VacationDateActivity activity) {
    return new VacationDateCheckCallback(activity);
  }

  @Override
  public void onPostChecked(int position) {
    // The checked position reaches toggleWeek unvalidated, so an out-of-range index is not caught
    // here.
    VacationDateActivity.toggleWeek(this.activity, position);
  }
}
