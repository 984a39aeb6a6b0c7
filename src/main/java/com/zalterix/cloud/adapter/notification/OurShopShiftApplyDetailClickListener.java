/*
 * Sends a click on a row to NotificationAdapter.lookDetail418, together with the map, bean, list
 * and position that were fixed when the listener was created.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Opens the detail of an own-store shift change application (type 418).
 */
final class OurShopShiftApplyDetailClickListener implements View.OnClickListener {

  private final NotificationAdapter adapter;

  /**
   * Held by reference, so any change to the map before the click is seen by the handler.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  /**
   * Not updated if rows move between create and the click.
   */
  private final int position;

  private OurShopShiftApplyDetailClickListener(NotificationAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * The constructor is private, so this is the only way to build the listener.
   */
  public static View.OnClickListener create(NotificationAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new OurShopShiftApplyDetailClickListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    // View is appended after the captured values.
    this.adapter.lookDetail418(this.map, this.bean, this.list, this.position, view);
  }
}
