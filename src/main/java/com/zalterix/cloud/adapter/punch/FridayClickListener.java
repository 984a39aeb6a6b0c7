/*
 * Forwards a tap on the Friday cell of a PunchWeekAdapter row to that adapter's item listener,
 * passing the clerk bean the row was bound with.
 */
package com.zalterix.cloud.adapter.punch;

import android.view.View;

import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

final class FridayClickListener implements View.OnClickListener {
  private final PunchWeekAdapter adapter;
  private final AttendanceClerkBean bean;

  private FridayClickListener(PunchWeekAdapter adapter, AttendanceClerkBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  /**
   * The adapter's listener is read at tap time rather than at creation, so a null listener turns
   * the tap into a no-op.
   */
  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(bean);
    }
  }

  public static View.OnClickListener create(PunchWeekAdapter adapter, AttendanceClerkBean bean) {
    return new FridayClickListener(adapter, bean);
  }
}
