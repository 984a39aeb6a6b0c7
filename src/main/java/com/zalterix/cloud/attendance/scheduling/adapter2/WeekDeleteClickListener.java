/*
 * Passes a delete-button click on a WeekDayAdapter row to that adapter's delete listener with the
 * row position fixed at bind time, and ignores the click while no listener is set.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

final class WeekDeleteClickListener implements View.OnClickListener {
  private final WeekDayAdapter adapter;
  private final int position;

  private WeekDeleteClickListener(WeekDayAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onDelete(position);
    }
  }

  public static View.OnClickListener create(WeekDayAdapter adapter, int position) {
    return new WeekDeleteClickListener(adapter, position);
  }
}
