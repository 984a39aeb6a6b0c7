/*
 * Can be built only through create, because the constructor is private. It adapts the click
 * callback into a static call that receives the bound activity first and the view second.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetEndAddClick with the tapped view.
 */
final class AppealApplicationForgetEndAddClickListener implements View.OnClickListener {
  /**
   * Reference to the activity, kept reachable while a view holds this listener.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetEndAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetEndAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetEndAddClick(activity, view);
  }
}
