/*
 * Supplies a NotifyRefreshCallback that forwards onRefresh to
 * TrainExamPushMessageAdapter.markTrainingRead with the bean, list and position captured by
 * create.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class TrainingMarkReadHandler implements NotifyRefreshCallback {

  private final TrainExamPushMessageAdapter adapter;

  private final NotificationBean bean;

  /**
   * A reference to the caller's list, not a copy.
   */
  private final List list;

  private final int position;

  private TrainingMarkReadHandler(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Only entry point; the constructor is private.
   */
  public static NotifyRefreshCallback create(TrainExamPushMessageAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new TrainingMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    // A null adapter throws NullPointerException here, when the refresh fires.
    this.adapter.markTrainingRead(this.bean, this.list, this.position);
  }
}
