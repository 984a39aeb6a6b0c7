/*
 * Forwards each click on its view into the activity's remindClick, passing the clicked view
 * through unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class OverTimeDetailRemindClickHandler implements View.OnClickListener {
  private final OverTimeDetailActivity activity;

  private OverTimeDetailRemindClickHandler(OverTimeDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only entry point; each call builds a
   * separate listener.
   */
  public static View.OnClickListener create(OverTimeDetailActivity activity) {
    return new OverTimeDetailRemindClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.remindClick(view);
  }
}
