package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that forwards the clicked view to VersionInfoActivity.onClick for that
 * activity.
 */
final class VersionInfoClickListener implements View.OnClickListener {
  private final VersionInfoActivity activity;

  private VersionInfoClickListener(VersionInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VersionInfoActivity activity) {
    return new VersionInfoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
