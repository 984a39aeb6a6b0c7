package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to entryClick with the clicked view. The constructor is private, so instances
 * come only from create.
 */
final class ResignationAppDetailClickHandler2100 implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailClickHandler2100(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.entryClick(view);
  }
}
