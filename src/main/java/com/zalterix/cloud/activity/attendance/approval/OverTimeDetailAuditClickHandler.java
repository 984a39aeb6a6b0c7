package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to auditClick with the clicked view. It makes no checks of its own before the
 * call.
 */
final class OverTimeDetailClickHandler2600 implements View.OnClickListener {
  private final OverTimeDetailActivity activity;

  private OverTimeDetailClickHandler2600(OverTimeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OverTimeDetailActivity activity) {
    return new OverTimeDetailClickHandler2600 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
