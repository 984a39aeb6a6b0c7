package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TuneOffExceptionClickListener implements View.OnClickListener {
  private final TuneOffExceptionActivity activity;

  private TuneOffExceptionClickListener(TuneOffExceptionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TuneOffExceptionActivity activity) {
    return new TuneOffExceptionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Routes clicks to onTuneOffExceptionClick; TuneOffExceptionClickListenerTwo uses onTuneOffExceptionClickTwo, so the two
    // are not interchangeable.
    TuneOffExceptionActivity.onTuneOffExceptionClick(this.activity, view);
  }
}
