/*
 * Can be built only through create, because the constructor is private. Each instance keeps a
 * single activity and forwards it, together with the view that received the click, to a static
 * handler.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeEndReduceClick with the tapped view.
 */
final class AppealApplicationOverTimeEndReduceClickListener implements View.OnClickListener {
  /**
   * Final, so each click reports to the activity given to create.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationOverTimeEndReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationOverTimeEndReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeEndReduceClick(activity, view);
  }
}
