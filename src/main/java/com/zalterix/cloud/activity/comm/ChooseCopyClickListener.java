/*
 * Forwards each view click to ChooseCopyActivity.handleClick with the activity bound at creation,
 * so the activity's static handler decides what the clicked view does.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class ChooseCopyClickListener implements View.OnClickListener {
  private final ChooseCopyActivity activity;

  private ChooseCopyClickListener(final ChooseCopyActivity activity) {
    this.activity = activity;
  }

  public static final View.OnClickListener create(final ChooseCopyActivity activity) {
    return new ChooseCopyClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    ChooseCopyActivity.handleClick(activity, view);
  }
}
