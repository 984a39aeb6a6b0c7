/*
 * Click callback that sends the fragment, a long fixed at construction and the clicked view to
 * AttendanceDataFragment.onBackClick.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceBackClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  /**
   * The user's position level, fixed at creation.
   */
  private final long position;

  private AttendanceBackClickListener(AttendanceDataFragment fragment, long position) {
    this.fragment = fragment;
    this.position = position;
  }

  /**
   * The long supplied here is stored once and reused on every click; changing it means creating a
   * new listener.
   */
  public static View.OnClickListener create(AttendanceDataFragment fragment, long position) {
    return new AttendanceBackClickListener(fragment, position);
  }

  @Override
  public void onClick(View v) {
    AttendanceDataFragment.onBackClick(fragment, position, v);
  }
}
