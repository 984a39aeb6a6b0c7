package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to statusClick with the clicked view. It holds the activity while the view
 * keeps this listener.
 */
final class ResignationAppDetailClickHandler2300 implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailClickHandler2300(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailClickHandler2300 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.statusClick(view);
  }
}
