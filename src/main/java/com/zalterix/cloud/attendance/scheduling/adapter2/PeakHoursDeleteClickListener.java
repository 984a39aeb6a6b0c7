/*
 * Passes a delete-button click on a PeakHoursAdapter row to that adapter's delete listener with
 * the row position fixed at bind time, doing nothing when no listener has been set.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

final class PeakHoursDeleteClickListener implements View.OnClickListener {
  private final PeakHoursAdapter adapter;
  private final int position;

  private PeakHoursDeleteClickListener(PeakHoursAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onDelete(position);
    }
  }

  public static View.OnClickListener create(PeakHoursAdapter adapter, int position) {
    return new PeakHoursDeleteClickListener(adapter, position);
  }
}
