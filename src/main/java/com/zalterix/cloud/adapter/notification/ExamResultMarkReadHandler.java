/*
 * Defers a call to TrainExamPushMessageAdapter.markExamResultRead until the callback's onRefresh
 * fires, supplying the bean, list and position stored at creation.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class ExamResultMarkReadHandler implements NotifyRefreshCallback {

  private final TrainExamPushMessageAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  /**
   * Stores the arguments as given, without null checks or copies.
   */
  private ExamResultMarkReadHandler(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static NotifyRefreshCallback create(TrainExamPushMessageAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new ExamResultMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    // If onRefresh runs more than once, the same three values go to markExamResultRead each time.
    this.adapter.markExamResultRead(this.bean, this.list, this.position);
  }
}
