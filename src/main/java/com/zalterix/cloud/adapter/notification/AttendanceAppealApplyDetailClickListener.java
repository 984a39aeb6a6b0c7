/*
 * Forwards a click on a notification row to NotificationAdapter.lookDetail420, passing along the
 * map, bean, list and position captured when the listener was built, plus the clicked view.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class AttendanceAppealApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Fixed at creation, so a later shift of rows does not change the index passed on click.
   */
  private final int position;

  private AttendanceAppealApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new AttendanceAppealApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // A null adapter throws NullPointerException here, on click, not at creation.
    this.adapter.lookDetail420(this.map, this.bean, this.list, this.position, view);
  }
}
