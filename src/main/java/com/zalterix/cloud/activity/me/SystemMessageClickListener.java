package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that forwards the clicked view to SystemMessageActivity.onClick for
 * that activity.
 */
final class SystemMessageClickListener implements View.OnClickListener {
  private final SystemMessageActivity activity;

  private SystemMessageClickListener(SystemMessageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SystemMessageActivity activity) {
    return new SystemMessageClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
