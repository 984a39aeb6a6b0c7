/*
 * Routes view clicks to TuneOffExceptionActivity.onDateClick with the activity bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TuneOffExceptionDateClickListener implements View.OnClickListener {
  private final TuneOffExceptionActivity activity;

  private TuneOffExceptionDateClickListener(TuneOffExceptionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TuneOffExceptionActivity activity) {
    return new TuneOffExceptionDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The listener keeps a strong reference to that activity for as long as the view holds the
    // listener.
    TuneOffExceptionActivity.onDateClick(this.activity, view);
  }
}
