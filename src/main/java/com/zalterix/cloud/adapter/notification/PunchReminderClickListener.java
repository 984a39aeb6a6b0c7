/*
 * Forwards a row click to NotificationAdapter.lookDetail419 with the bean, list and position
 * stored by create and the clicked view.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;

/**
 * Opens the punch card screen for a punch reminder (type 419); it keeps no payload map.
 */
final class PunchReminderClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final NotificationBean bean;

  private final List list;

  /**
   * Kept from creation; later list changes do not touch it.
   */
  private final int position;

  private PunchReminderClickListener(NotificationAdapter adapter, NotificationBean bean, List list,
      int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, NotificationBean bean,
      List list, int position) {
    return new PunchReminderClickListener(adapter, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Values reach here unchecked; a null adapter throws NullPointerException at this point.
    this.adapter.lookDetail419(this.bean, this.list, this.position, view);
  }
}
