package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceTimedClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  /**
   * Bound at creation; each item needs its own instance, and clicks report this id regardless of
   * later list changes.
   */
  private final long itemId;

  private AttendanceTimedClickListener(AttendanceDataFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(AttendanceDataFragment fragment, long itemId) {
    return new AttendanceTimedClickListener(fragment, itemId);
  }

  @Override
  public void onClick(View v) {
    AttendanceDataFragment.onTimedClick(fragment, itemId, v);
  }
}
