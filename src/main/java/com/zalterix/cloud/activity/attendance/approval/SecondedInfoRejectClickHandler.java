package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to rejectClick with the clicked view. The listener holds only the activity.
 */
final class SecondedInfoRejectClickHandler implements View.OnClickListener {
  private final SecondedInfoActivity activity;

  private SecondedInfoRejectClickHandler(SecondedInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SecondedInfoActivity activity) {
    return new SecondedInfoRejectClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.rejectClick(view);
  }
}
