/*
 * Hands each stream item, together with the one store list captured by create, to
 * DeliveryDetailActivity.addStoreMoney.
 */
package com.zalterix.cloud.activity.home;

import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class DeliveryStoreCallback implements com.annimon.stream.function.Consumer {
  private final List stores;

  private DeliveryStoreCallback(List stores) {
    this.stores = stores;
  }

  public static com.annimon.stream.function.Consumer create(List stores) {
    return new DeliveryStoreCallback(stores);
  }

  @Override
  public void accept(Object item) {
    // The raw Object is cast to StoreBean, so any other item type throws ClassCastException here.
    DeliveryDetailActivity.addStoreMoney(stores, (DeliveryDetailBean.StoreBean) item);
  }
}
