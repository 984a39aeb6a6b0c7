package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to passClick. It holds the activity for as long as the view keeps this listener
 * attached.
 */
final class RecruitmentInfoClickHandler2400 implements View.OnClickListener {
  private final RecruitmentInfoActivity activity;

  private RecruitmentInfoClickHandler2400(RecruitmentInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RecruitmentInfoActivity activity) {
    return new RecruitmentInfoClickHandler2400 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.passClick(view);
  }
}
