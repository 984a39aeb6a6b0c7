package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the area state view: reloads the current store's month, if a store is chosen.
 */
final class AttendanceRetryClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendanceRetryClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendanceRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleRetryClick(v);
  }
}
