package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to remindersClick with the clicked view. The constructor is private, so instances
 * come only from create.
 */
final class ResignationAppDetailRemindersClickHandler implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailRemindersClickHandler(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailRemindersClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.remindersClick(view);
  }
}
