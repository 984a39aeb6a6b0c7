/*
 * Forwards each click on its view into the activity's passClick, with the clicked view as the
 * argument.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class RecruitmentInfoPassClickHandler implements View.OnClickListener {
  private final RecruitmentInfoActivity activity;

  private RecruitmentInfoPassClickHandler(RecruitmentInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the sole factory; each call makes a new listener.
   */
  public static View.OnClickListener create(RecruitmentInfoActivity activity) {
    return new RecruitmentInfoPassClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.passClick(view);
  }
}
