package com.zalterix.cloud.activity.home;

import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class DeliveryStoreCallback implements com.a.a.a.h {
  private final List stores;

  private DeliveryStoreCallback(List stores) {
    this.stores = stores;
  }

  public static com.a.a.a.h create(List stores) {
    return new DeliveryStoreCallback(stores);
  }

  @Override
  public void a(Object item) {
    // The item must be a DeliveryDetailBean.StoreBean; any other type throws ClassCastException
    // before handleStoreClick runs.
    DeliveryDetailActivity.handleStoreClick(stores, (DeliveryDetailBean.StoreBean) item);
  }
}
