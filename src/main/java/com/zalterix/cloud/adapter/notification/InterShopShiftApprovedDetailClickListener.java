/*
 * Captures a notification row's map, bean, list and position and, on click, hands them with the
 * clicked view to NotificationAdapter.lookDetail412.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class InterShopShiftApprovedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Snapshot of the index at creation; it is not re-read when the click arrives.
   */
  private final int position;

  /**
   * Assigns fields only, with no null checks, so a null adapter fails later in onClick.
   */
  private InterShopShiftApprovedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new InterShopShiftApprovedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Argument order must match lookDetail412: adapter, map, bean, list, position, view.
    this.adapter.lookDetail412(this.map, this.bean, this.list, this.position, view);
  }
}
