/*
 * Keeps a map, bean, list and position captured at creation and gives them, plus the clicked view,
 * to NotificationAdapter.lookDetail416 on every click.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class SpontaneousShiftApprovedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Kept by reference, so lookDetail416 sees the map as it is at click time, not at creation.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private SpontaneousShiftApprovedDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Factory for the private constructor; callers get only the View.OnClickListener type.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new SpontaneousShiftApprovedDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Null fields are passed on to lookDetail416 as is.
    this.adapter.lookDetail416(this.map, this.bean, this.list, this.position, view);
  }
}
