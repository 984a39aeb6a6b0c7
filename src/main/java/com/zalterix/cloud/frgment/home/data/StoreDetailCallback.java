package com.zalterix.cloud.frgment.home.data;

import com.a.a.a.h;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

/**
 * Holds only the store list, stored as given, for the static StoreFragment.handleStore.
 */
final class StoreDetailCallback implements h {
  private final List storeList;

  private StoreDetailCallback(List storeList) {
    this.storeList = storeList;
  }

  public static h create(List storeList) {
    return new StoreDetailCallback(storeList);
  }

  @Override
  public void a(Object item) {
    // An item that is not a DeliveryDetailBean.StoreBean throws ClassCastException.
    StoreFragment.handleStore(storeList, (DeliveryDetailBean.StoreBean) item);
  }
}
