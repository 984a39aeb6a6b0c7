package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to infoClick with the clicked view. It keeps no state besides the activity
 * reference.
 */
final class RecruitmentInfoClickHandler2100 implements View.OnClickListener {
  private final RecruitmentInfoActivity activity;

  private RecruitmentInfoClickHandler2100(RecruitmentInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RecruitmentInfoActivity activity) {
    return new RecruitmentInfoClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.infoClick(view);
  }
}
