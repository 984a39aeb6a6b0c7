/*
 * Routes a click on a notification row to NotificationAdapter.lookDetail414, using the map, bean,
 * list and position saved when create was called and the view clicked.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class HelpShiftApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * The position is a snapshot; rows inserted or removed later do not update it.
   */
  private final int position;

  private HelpShiftApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new HelpShiftApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // A null adapter surfaces as NullPointerException only at click time.
    this.adapter.lookDetail414(this.map, this.bean, this.list, this.position, view);
  }
}
