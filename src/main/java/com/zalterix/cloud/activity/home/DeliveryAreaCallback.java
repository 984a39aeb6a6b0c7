/*
 * Hands each stream item, together with the one area list captured by create, to
 * DeliveryDetailActivity.addAreaMoney.
 */
package com.zalterix.cloud.activity.home;

import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class DeliveryAreaCallback implements com.annimon.stream.function.Consumer {
  private final List areas;

  private DeliveryAreaCallback(List areas) {
    this.areas = areas;
  }

  public static com.annimon.stream.function.Consumer create(List areas) {
    return new DeliveryAreaCallback(areas);
  }

  @Override
  public void accept(Object item) {
    // The raw Object is cast to AreaBean, so any other item type throws ClassCastException here.
    DeliveryDetailActivity.addAreaMoney(areas, (DeliveryDetailBean.AreaBean) item);
  }
}
