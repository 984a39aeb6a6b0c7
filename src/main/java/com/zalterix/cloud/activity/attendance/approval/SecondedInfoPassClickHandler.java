package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to passClick. Instances come only from create, because the constructor is
 * private.
 */
final class SecondedInfoPassClickHandler implements View.OnClickListener {
  private final SecondedInfoActivity activity;

  private SecondedInfoPassClickHandler(SecondedInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SecondedInfoActivity activity) {
    return new SecondedInfoPassClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.passClick(view);
  }
}
