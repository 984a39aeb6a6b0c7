/*
 * Calls NotificationAdapter.markRead425 with a stored bean, list and position when onRefresh is
 * invoked; unlike the matching click listener it holds no away value.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class PunchAppealRejectedMarkReadHandler implements NotifyRefreshCallback {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * Index as it was at creation time.
   */
  private final int position;

  private PunchAppealRejectedMarkReadHandler(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Factory over the private constructor; no argument checks.
   */
  public static NotifyRefreshCallback create(NotificationAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new PunchAppealRejectedMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    this.adapter.markRead425(this.bean, this.list, this.position);
  }
}
