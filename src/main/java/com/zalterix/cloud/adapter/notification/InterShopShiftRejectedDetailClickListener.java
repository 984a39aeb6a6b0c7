/*
 * Forwards a row click to NotificationAdapter.lookDetail413 with the map, bean, list and position
 * it stored at construction and the view that was tapped.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class InterShopShiftRejectedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  /**
   * The same bean reference is passed on every click.
   */
  private final NotificationBean bean;

  private final List list;

  private final int position;

  private InterShopShiftRejectedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Returns the interface type, so callers depend only on View.OnClickListener.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new InterShopShiftRejectedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Several clicks mean several identical calls.
    this.adapter.lookDetail413(this.map, this.bean, this.list, this.position, view);
  }
}
