/*
 * Sends view clicks to SpontaneousShiftActivity.onAlternateClick, pairing each click with the
 * activity bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftAlternateClickListener implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftAlternateClickListener(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftAlternateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The activity field is final, so a listener always targets the one activity it was made for.
    SpontaneousShiftActivity.onAlternateClick(activity, view);
  }
}
