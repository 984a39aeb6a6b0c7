package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter.OnPostCheckedListener;

final class VacationDateIntCallback implements OnPostCheckedListener {
  private final VacationDateActivity activity;

  private VacationDateIntCallback(VacationDateActivity activity) {
    this.activity = activity;
  }

  public static OnPostCheckedListener create(VacationDateActivity activity) {
    return new VacationDateIntCallback(activity);
  }

  @Override
  public void onPostChecked(int position) {
    // The checked position reaches onVacationDateInt unvalidated, so an out-of-range index is not caught
    // here.
    VacationDateActivity.onVacationDateInt(this.activity, position);
  }
}
