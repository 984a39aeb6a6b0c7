/*
 * Sends a row click to NotificationAdapter.lookDetail417, passing the map, bean, list and position
 * fixed by create together with the view clicked.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class SpontaneousShiftRejectedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Not refreshed after creation, so it reflects the row's index when the listener was made.
   */
  private final int position;

  private SpontaneousShiftRejectedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Arguments are stored as given, with no checks.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new SpontaneousShiftRejectedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    this.adapter.lookDetail417(this.map, this.bean, this.list, this.position, view);
  }
}
