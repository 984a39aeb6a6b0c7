/*
 * Forwards a click on a period row's head-count field to PeriodContentAdapter's action listener as
 * action type 3 with the row position fixed at bind time; with no listener set nothing happens.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

final class PeriodCountClickListener implements View.OnClickListener {
  private final PeriodContentAdapter adapter;
  private final int position;

  private PeriodCountClickListener(PeriodContentAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.actionListener != null) {
      adapter.actionListener.onAction(position, 3);
    }
  }

  public static View.OnClickListener create(PeriodContentAdapter adapter, int position) {
    return new PeriodCountClickListener(adapter, position);
  }
}
