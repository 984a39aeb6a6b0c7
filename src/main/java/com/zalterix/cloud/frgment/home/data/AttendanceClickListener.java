package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * The itemId is fixed at creation and sent ahead of the view, so rows with different ids need
 * separate instances.
 */
final class AttendanceClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private final long itemId;

  private AttendanceClickListener(AttendanceFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(AttendanceFragment fragment, long itemId) {
    return new AttendanceClickListener(fragment, itemId);
  }

  @Override
  public void onClick(View v) {
    fragment.goBack(itemId);
  }
}
