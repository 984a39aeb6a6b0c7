/*
 * Relays a delete on a date row in VacationDateAdapter to the vacation form, handing the row index
 * to the static handleDateRemove.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.adapter.approval.VacationDateAdapter;

final class VacationFormIndexListener implements VacationDateAdapter.DateDeleteListener {
  private final VacationFormActivity activity;

  private VacationFormIndexListener(VacationFormActivity activity) {
    this.activity = activity;
  }

  public static VacationDateAdapter.DateDeleteListener create(VacationFormActivity activity) {
    return new VacationFormIndexListener(activity);
  }

  @Override
  public void onDelete(int index) {
    // The index is not checked against any range here; handleDateRemove gets exactly the value
    // that the adapter reported.
    VacationFormActivity.handleDateRemove(activity, index);
  }
}
