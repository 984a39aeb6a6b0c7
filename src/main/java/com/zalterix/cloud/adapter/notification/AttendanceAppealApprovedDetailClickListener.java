/*
 * Turns a row click into a call to NotificationAdapter.lookDetail421 with the values stored when
 * the listener was made and the view that was clicked.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class AttendanceAppealApprovedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private AttendanceAppealApprovedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * The constructor is private, so this factory is the only way in; no argument is checked or
   * copied.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new AttendanceAppealApprovedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Each click repeats the call with the same stored arguments.
    this.adapter.lookDetail421(this.map, this.bean, this.list, this.position, view);
  }
}
