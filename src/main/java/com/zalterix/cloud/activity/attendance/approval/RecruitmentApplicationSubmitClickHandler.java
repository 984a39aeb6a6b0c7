package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to applicationClick with the clicked view. The create method returns a new
 * listener on every call.
 */
final class RecruitmentApplicationClickHandler2100 implements View.OnClickListener {
  private final RecruitmentApplicationActivity activity;

  private RecruitmentApplicationClickHandler2100(RecruitmentApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RecruitmentApplicationActivity activity) {
    return new RecruitmentApplicationClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.applicationClick(view);
  }
}
