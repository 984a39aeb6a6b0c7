/*
 * Sends each click, with its view, to the static AttendanceDataFragment.onRetryClick for the
 * fragment captured at construction.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceRetryClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceRetryClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This factory is the only way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    AttendanceDataFragment.onRetryClick(fragment, v);
  }
}
