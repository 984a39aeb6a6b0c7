/*
 * Forwards each accepted store, cast to DeliveryDetailBean.StoreBean, to
 * StoreDataFragment.onStoreSelected with the stores list held since create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreSelectListener implements Consumer {
  private final List stores;

  private StoreSelectListener(List stores) {
    this.stores = stores;
  }

  public static Consumer create(List stores) {
    return new StoreSelectListener(stores);
  }

  @Override
  public void accept(Object p) {
    // Any other argument type throws ClassCastException here.
    StoreDataFragment.onStoreSelected(stores, (DeliveryDetailBean.StoreBean) p);
  }
}
