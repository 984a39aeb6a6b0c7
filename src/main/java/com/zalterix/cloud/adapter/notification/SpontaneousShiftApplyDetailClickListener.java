/*
 * Turns a click on a notification row into a call to NotificationAdapter.lookDetail415, handing
 * over the map, bean, list and position stored at creation and the clicked view.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class SpontaneousShiftApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * A snapshot; it keeps its value if rows shift.
   */
  private final int position;

  private SpontaneousShiftApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new SpontaneousShiftApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Fails with NullPointerException here if adapter was null.
    this.adapter.lookDetail415(this.map, this.bean, this.list, this.position, view);
  }
}
