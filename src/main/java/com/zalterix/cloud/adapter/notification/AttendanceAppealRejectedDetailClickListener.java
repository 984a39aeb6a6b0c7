/*
 * Holds a map, bean, list and position for one notification row and hands them, with the clicked
 * view, to NotificationAdapter.lookDetail422 on each click.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class AttendanceAppealRejectedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Kept by reference, so entries changed in this map before the click are what lookDetail422
   * sees.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private AttendanceAppealRejectedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new AttendanceAppealRejectedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // The view passed is the one the click arrived on, not one stored at creation.
    this.adapter.lookDetail422(this.map, this.bean, this.list, this.position, view);
  }
}
