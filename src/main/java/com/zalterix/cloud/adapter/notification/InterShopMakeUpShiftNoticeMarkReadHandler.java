/*
 * Wraps a call to NotificationAdapter.markRead427 as a NotifyRefreshCallback, so the bean, list
 * and position captured now are acted on only when onRefresh is invoked.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class InterShopMakeUpShiftNoticeMarkReadHandler implements NotifyRefreshCallback {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  /**
   * Held by reference, so changes made to this list before onRefresh are visible to markRead427.
   */
  private final List list;

  private final int position;

  private InterShopMakeUpShiftNoticeMarkReadHandler(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static NotifyRefreshCallback create(NotificationAdapter adapter,
      NotificationBean bean, List list, int position) {
    return new InterShopMakeUpShiftNoticeMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    // Called again on every onRefresh.
    this.adapter.markRead427(this.bean, this.list, this.position);
  }
}
