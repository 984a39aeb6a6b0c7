/*
 * Relays a row click to NotificationAdapter.lookDetail426 with the bean, list and position stored
 * when create ran; no map is kept or passed.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;

final class OurShopShiftNoticeClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * Captured once and never updated, even if rows move.
   */
  private final int position;

  private OurShopShiftNoticeClickListener(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new OurShopShiftNoticeClickListener(adapter, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Each click makes the same call again with these stored values.
    this.adapter.lookDetail426(this.bean, this.list, this.position, view);
  }
}
