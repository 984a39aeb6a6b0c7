/*
 * Forwards each click to the static TuneOffExceptionActivity.onClerkClick, passing the activity
 * captured at creation and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TuneOffExceptionClerkClickListener implements View.OnClickListener {
  private final TuneOffExceptionActivity activity;

  /**
   * Set once here; every later click from this instance targets that same activity.
   */
  private TuneOffExceptionClerkClickListener(TuneOffExceptionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TuneOffExceptionActivity activity) {
    return new TuneOffExceptionClerkClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    TuneOffExceptionActivity.onClerkClick(this.activity, view);
  }
}
