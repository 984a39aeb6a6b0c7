/*
 * Acts as a NotifyRefreshCallback that, when onRefresh runs, asks
 * TrainExamPushMessageAdapter.markExamRead to handle the bean, list and position it was built
 * with.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class ExamMarkReadHandler implements NotifyRefreshCallback {

  private final TrainExamPushMessageAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * onRefresh passes this stored index and does not search the list for the bean.
   */
  private final int position;

  private ExamMarkReadHandler(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Returns the interface type, keeping the concrete class hidden from callers.
   */
  public static NotifyRefreshCallback create(TrainExamPushMessageAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new ExamMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    this.adapter.markExamRead(this.bean, this.list, this.position);
  }
}
