/*
 * Passes the date chosen in a DelayAppDialog to the activity's dateSelected. It holds no dialog
 * reference, only the activity.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.DelayAppDialog;

final class ResignationAppDetailDelayDateCallbackHandler implements DelayAppDialog.DateSelectListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailDelayDateCallbackHandler(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only source; each call returns a new
   * listener.
   */
  public static DelayAppDialog.DateSelectListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailDelayDateCallbackHandler (activity);
  }

  @Override
  public void onDateSelected(String date) {
    // The date arrives as a String and is forwarded unparsed, so any format handling lies with
    // dateSelected.
    activity.dateSelected(date);
  }
}
