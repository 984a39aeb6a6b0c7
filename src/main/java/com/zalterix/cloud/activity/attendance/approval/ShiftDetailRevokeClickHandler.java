package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to revokeClick. Instances come only from create, because the constructor is
 * private.
 */
final class ShiftDetailClickHandler2400 implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailClickHandler2400(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailClickHandler2400 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
