/*
 * Converts a click into a call to NotificationAdapter.lookDetail402, passing the map, bean, list
 * and position recorded at creation and the clicked view.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class LeaveApprovedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Not updated if the list changes before the click.
   */
  private final int position;

  private LeaveApprovedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Sole way to build one.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new LeaveApprovedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // With a null adapter this line throws NullPointerException.
    this.adapter.lookDetail402(this.map, this.bean, this.list, this.position, view);
  }
}
