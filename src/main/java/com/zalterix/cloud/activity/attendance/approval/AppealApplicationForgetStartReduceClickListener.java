/*
 * Can be built only through create, because the constructor is private. Each click becomes a
 * static call on the activity class, with the stored activity as the first argument and the view
 * as the second.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetStartReduceClick with the tapped view.
 */
final class AppealApplicationForgetStartReduceClickListener implements View.OnClickListener {
  /**
   * Final reference, kept reachable while a view holds this listener.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetStartReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetStartReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetStartReduceClick(activity, view);
  }
}
