package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Keeps index alongside the map, bean, list and position; map and list are held by reference, not
 * copied.
 */
final class IndexedOpenClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final int index;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private IndexedOpenClickListener(NotificationAdapter adapter, int index, Map map,
      NotificationBean bean, List list, int position) {
    this.adapter = adapter;
    this.index = index;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, int index, Map map,
      NotificationBean bean, List list, int position) {
    return new IndexedOpenClickListener(adapter, index, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Both ints are passed as given at create; the clicked view comes last.
    this.adapter.lookDetail425(this.index, this.map, this.bean, this.list, this.position, view);
  }
}
