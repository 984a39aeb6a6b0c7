/*
 * Holds one row's map, bean, list and position and relays them to
 * NotificationAdapter.lookDetail401 whenever the row is clicked.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class LeaveApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Raw Map and List types: nothing here checks what the map or list contain.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private LeaveApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Factory over a private constructor; arguments are stored as given, null included.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new LeaveApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Calls lookDetail401, passing position as given at create and the clicked view last.
    this.adapter.lookDetail401(this.map, this.bean, this.list, this.position, view);
  }
}
