package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Index and position are both int and both captured at create; neither is re-read on click.
 */
final class IndexedDeleteClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  private final int index;

  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private IndexedDeleteClickListener(NotificationAdapter adapter, int index, Map map,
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
    return new IndexedDeleteClickListener(adapter, index, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // Index follows the adapter and position follows the list; swapping the two ints would still
    // compile.
    this.adapter.lookDetail424(this.index, this.map, this.bean, this.list, this.position, view);
  }
}
