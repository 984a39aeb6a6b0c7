package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to revokeClick. Instances come only from create, because the constructor is
 * private.
 */
final class SecondedInfoClickHandler2400 implements View.OnClickListener {
  private final SecondedInfoActivity activity;

  private SecondedInfoClickHandler2400(SecondedInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SecondedInfoActivity activity) {
    return new SecondedInfoClickHandler2400 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
