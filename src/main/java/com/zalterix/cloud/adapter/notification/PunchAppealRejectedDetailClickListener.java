/*
 * On click, calls NotificationAdapter.lookDetail425 with an int away placed before the map, bean,
 * list and position saved at creation, and the clicked view last.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Keeps away alongside the map, bean, list and position; map and list are held by reference, not
 * copied.
 */
final class PunchAppealRejectedDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Passed first to lookDetail425; swapping it with position in create would still compile, since
   * both are int.
   */
  private final int away;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Fixed at creation and not re-read when clicked.
   */
  private final int position;

  private PunchAppealRejectedDetailClickListener(NotificationAdapter adapter, int away, Map map,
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
    return new PunchAppealRejectedDetailClickListener(adapter, away, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Each click repeats the call with unchanged values.
    this.adapter.lookDetail425(this.away, this.map, this.bean, this.list, this.position, view);
  }
}
