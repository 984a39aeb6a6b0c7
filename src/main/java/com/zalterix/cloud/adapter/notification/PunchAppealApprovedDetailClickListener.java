package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Away and position are both int and both captured at create; neither is re-read on click.
 */
final class PunchAppealApprovedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final int away;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private PunchAppealApprovedDetailClickListener(NotificationAdapter adapter, int away, Map map,
      NotificationBean bean, List list, int position) {
    this.adapter = adapter;
    this.away = away;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, int away, Map map,
      NotificationBean bean, List list, int position) {
    return new PunchAppealApprovedDetailClickListener(adapter, away, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Away follows the adapter and position follows the list; swapping the two ints would still
    // compile.
    this.adapter.lookDetail424(this.away, this.map, this.bean, this.list, this.position, view);
  }
}
