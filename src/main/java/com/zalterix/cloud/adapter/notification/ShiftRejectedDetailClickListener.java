/*
 * Stores one row's map, bean, list and position and, when the row is clicked, passes them with the
 * view to NotificationAdapter.lookDetail410.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class ShiftRejectedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * The map is shared by reference, so updates made elsewhere before the click are passed on.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private ShiftRejectedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * The only way to get an instance.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new ShiftRejectedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    this.adapter.lookDetail410(this.map, this.bean, this.list, this.position, view);
  }
}
