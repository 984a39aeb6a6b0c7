package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds two ints, index and position; they are separate values, and index is passed second, right
 * after the adapter.
 */
final class IndexedClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final int index;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private IndexedClickListener(NotificationAdapter adapter, int index, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.index = index;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(NotificationAdapter adapter, int index, Map map,
      NotificationBean bean, List list, int position) {
    return new IndexedClickListener(adapter, index, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Swapping index and position would still compile, since both are int.
    this.adapter.lookDetail423(this.index, this.map, this.bean, this.list, this.position, view);
  }
}
