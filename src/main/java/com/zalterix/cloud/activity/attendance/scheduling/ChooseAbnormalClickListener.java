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
    // Plain clicks go to access$2700, while child clicks in the same activity go through
    // access$2600.
    ChooseAbnormalStaffActivtiy.access$2700(this.activity, view);
  }
}
