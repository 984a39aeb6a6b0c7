package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ChooseAbnormalClickListener implements View.OnClickListener {
  private final ChooseAbnormalStaffActivtiy activity;

  private ChooseAbnormalClickListener(ChooseAbnormalStaffActivtiy activtiy) {
    this.activity = activtiy;
  }

  public static View.OnClickListener create(ChooseAbnormalStaffActivtiy activtiy) {
    return new ChooseAbnormalClickListener(activtiy);
  }

  @Override
  public void onClick(View view) {
    // Plain clicks go to onRetryClick, while child clicks in the same activity go through
    // onChildClick.
    ChooseAbnormalStaffActivtiy.onRetryClick(this.activity, view);
  }
}
