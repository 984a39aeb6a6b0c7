/*
 * Provides a NotifyRefreshCallback whose onRefresh calls
 * TrainExamPushMessageAdapter.markSigninRead with the bean, list and position given to create.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class SigninMarkReadHandler implements NotifyRefreshCallback {

  private final TrainExamPushMessageAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * Held as given and not recomputed from the list.
   */
  private final int position;

  /**
   * No null checks; values are kept as passed.
   */
  private SigninMarkReadHandler(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static NotifyRefreshCallback create(TrainExamPushMessageAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new SigninMarkReadHandler(adapter, bean, list, position);
  }

  @Override
  public void onRefresh() {
    // Runs once per onRefresh call; repeated refreshes repeat the call.
    this.adapter.markSigninRead(this.bean, this.list, this.position);
  }
}
