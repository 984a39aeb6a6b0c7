/*
 * Sends every click on the views it is attached to into the static
 * AttendanceDataFragment.onViewClick, pairing the clicked view with the fragment passed to create.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    AttendanceDataFragment.onViewClick(fragment, v);
  }
}
