package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to submitClick with the clicked view. The create method returns a new
 * listener on every call.
 */
final class RecruitmentApplicationSubmitClickHandler implements View.OnClickListener {
  private final RecruitmentApplicationActivity activity;

  private RecruitmentApplicationSubmitClickHandler(RecruitmentApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RecruitmentApplicationActivity activity) {
    return new RecruitmentApplicationSubmitClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.submitClick(view);
  }
}
