package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Opens the attendance appeal (type 423) detail screen that the captured away value selects.
 */
final class PunchAppealApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final int away;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private PunchAppealApplyDetailClickListener(NotificationAdapter adapter, int away, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.away = away;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, int away, Map map,
      NotificationBean bean, List list, int position) {
    return new PunchAppealApplyDetailClickListener(adapter, away, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Swapping away and position would still compile, since both are int.
    this.adapter.lookDetail423(this.away, this.map, this.bean, this.list, this.position, view);
  }
}
