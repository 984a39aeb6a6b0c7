/*
 * Handles clicks on a PeakHourAdapter row's end-time view. It keeps the row position captured at
 * bind time and reports it to the adapter's listener with type 2, doing nothing when no listener
 * is set.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class EndTimeClickListener implements View.OnClickListener {
  private final PeakHourAdapter owner;
  private final int position;

  private EndTimeClickListener(PeakHourAdapter owner, int p) {
    this.owner = owner;
    this.position = p;
  }

  public static View.OnClickListener create(PeakHourAdapter owner, int p) {
    return new EndTimeClickListener(owner, p);
  }

  @Override public void onClick(View view) {
    if (owner.listener != null) {
        owner.listener.onItemClick(position, 2);
    }
  }
}
