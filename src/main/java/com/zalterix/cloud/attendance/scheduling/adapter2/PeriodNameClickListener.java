/*
 * Forwards a click on a period row's name field to PeriodContentAdapter's action listener as
 * action type 0, using the row position captured at bind time; the click is ignored while no
 * listener is set.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

final class PeriodNameClickListener implements View.OnClickListener {
  private final PeriodContentAdapter adapter;
  private final int position;

  private PeriodNameClickListener(PeriodContentAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.actionListener != null) {
      adapter.actionListener.onAction(position, 0);
    }
  }

  public static View.OnClickListener create(PeriodContentAdapter adapter, int position) {
    return new PeriodNameClickListener(adapter, position);
  }
}
