/*
 * Handles clicks on a PeakHourAdapter row's start-time view. It keeps the bind-time position and
 * reports it with type 1 to the adapter's listener, when one is set at click time.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class StartTimeClickListener implements View.OnClickListener {
  private final PeakHourAdapter owner;
  private final int position;

  private StartTimeClickListener(PeakHourAdapter owner, int p) {
    this.owner = owner;
    this.position = p;
  }

  public static View.OnClickListener create(PeakHourAdapter owner, int p) {
    return new StartTimeClickListener(owner, p);
  }

  @Override public void onClick(View view) {
      if (owner.listener != null) {
          owner.listener.onItemClick(position, 1);
      }
  }
}
