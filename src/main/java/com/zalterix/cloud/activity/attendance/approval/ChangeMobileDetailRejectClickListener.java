package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ChangeMobileDetailActivity.onRejectClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class ChangeMobileDetailRejectClickListener implements View.OnClickListener {
  private final ChangeMobileDetailActivity activity;

  private ChangeMobileDetailRejectClickListener(ChangeMobileDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChangeMobileDetailActivity activity) {
    return new ChangeMobileDetailRejectClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ChangeMobileDetailActivity.onRejectClick(activity, view);
  }
}
