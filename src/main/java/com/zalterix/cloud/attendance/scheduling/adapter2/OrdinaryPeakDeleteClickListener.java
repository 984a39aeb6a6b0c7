/*
 * Forwards a delete-button click on an OrdinaryPeakAdapter row to that adapter's delete listener
 * with the row position captured at bind time; when no listener is set the click is ignored.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

final class OrdinaryPeakDeleteClickListener implements View.OnClickListener {
  private final OrdinaryPeakAdapter adapter;
  private final int position;

  private OrdinaryPeakDeleteClickListener(OrdinaryPeakAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onDelete(position);
    }
  }

  public static View.OnClickListener create(OrdinaryPeakAdapter adapter, int position) {
    return new OrdinaryPeakDeleteClickListener(adapter, position);
  }
}
