package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back button: returns one level up. The user's position level is fixed at creation.
 */
final class AttendanceBackClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private final long position;

  private AttendanceBackClickListener(AttendanceFragment fragment, long position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static View.OnClickListener create(AttendanceFragment fragment, long position) {
    return new AttendanceBackClickListener(fragment, position);
  }

  @Override
  public void onClick(View v) {
    fragment.goBack(position);
  }
}
