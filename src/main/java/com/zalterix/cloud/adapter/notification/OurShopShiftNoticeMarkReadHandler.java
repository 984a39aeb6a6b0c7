/*
 * Packages a call to NotificationAdapter.markRead426 as a NotifyRefreshCallback, holding the bean,
 * list and position until onRefresh is run.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class OurShopShiftNoticeMarkReadHandler implements NotifyRefreshCallback {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  /**
   * Stores references as given; nothing is validated or copied.
   */
  private OurShopShiftNoticeMarkReadHandler(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Exposes only the NotifyRefreshCallback interface.
   */
  public static NotifyRefreshCallback create(NotificationAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new OurShopShiftNoticeMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    // A null adapter throws NullPointerException here rather than at creation.
    this.adapter.markRead426(this.bean, this.list, this.position);
  }
}
