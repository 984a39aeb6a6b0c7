package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to rejectClick with the clicked view. It keeps no state besides the activity
 * reference.
 */
final class RecruitmentInfoRejectClickHandler implements View.OnClickListener {
  private final RecruitmentInfoActivity activity;

  private RecruitmentInfoRejectClickHandler(RecruitmentInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RecruitmentInfoActivity activity) {
    return new RecruitmentInfoRejectClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.rejectClick(view);
  }
}
