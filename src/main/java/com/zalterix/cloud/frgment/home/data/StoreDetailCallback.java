/*
 * Serves as a Stream Consumer that casts each element to a StoreBean and hands it, with one store
 * list fixed at creation, to the static StoreFragment.handleStore.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreDetailCallback implements Consumer {
  private final List storeList;

  private StoreDetailCallback(List storeList) {
    // Kept by reference, not copied, so handleStore receives the caller's own list.
    this.storeList = storeList;
  }

  public static Consumer create(List storeList) {
    return new StoreDetailCallback(storeList);
  }

  @Override
  public void accept(Object item) {
    StoreFragment.handleStore(storeList, (DeliveryDetailBean.StoreBean) item);
  }
}
