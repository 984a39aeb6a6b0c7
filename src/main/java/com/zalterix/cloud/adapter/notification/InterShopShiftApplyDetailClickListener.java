/*
 * Defers to NotificationAdapter.lookDetail411 on click, supplying the map, bean, list and position
 * fixed in create together with the view that received the click.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class InterShopShiftApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Stored without a copy, so the map's content at click time is what gets passed.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private InterShopShiftApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Only entry point; the constructor is private.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new InterShopShiftApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    this.adapter.lookDetail411(this.map, this.bean, this.list, this.position, view);
  }
}
