/*
 * Sends a row click to NotificationAdapter.lookDetail427 with a bean, list and position stored at
 * creation; unlike the listeners holding a map, it carries no map argument.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;

/**
 * Opens the scheduling result for a cross-store make-up shift notice (type 427).
 */
final class InterShopMakeUpShiftNoticeClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * Fixed at creation; later changes to the list do not update it.
   */
  private final int position;

  private InterShopMakeUpShiftNoticeClickListener(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * No checks; values go to the private constructor as given.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new InterShopMakeUpShiftNoticeClickListener(adapter, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    this.adapter.lookDetail427(this.bean, this.list, this.position, view);
  }
}
