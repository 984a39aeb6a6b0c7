/*
 * Carries a tap on a statistics child's detail text back to PunchStatisticsAdapter, giving the
 * adapter's item listener the PunchStatisticsBean captured when that child view was bound.
 */
package com.zalterix.cloud.adapter.punch;

import android.view.View;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

final class PunchStatisticsClickListener implements View.OnClickListener {
  private final PunchStatisticsAdapter adapter;
  private final PunchStatisticsBean bean;

  private PunchStatisticsClickListener(PunchStatisticsAdapter adapter, PunchStatisticsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  /**
   * Skips the call when no listener has been set on the adapter.
   */
  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(bean);
    }
  }

  public static View.OnClickListener create(PunchStatisticsAdapter adapter, PunchStatisticsBean bean) {
    return new PunchStatisticsClickListener(adapter, bean);
  }
}
