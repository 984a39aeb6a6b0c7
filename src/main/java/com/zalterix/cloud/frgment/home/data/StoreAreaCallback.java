/*
 * Serves as a Stream Consumer that casts each element to an AreaBean and hands it, with one area
 * list fixed at creation, to the static StoreFragment.handleArea.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreAreaCallback implements Consumer {
  private final List areaList;

  private StoreAreaCallback(List areaList) {
    this.areaList = areaList;
  }

  public static Consumer create(List areaList) {
    return new StoreAreaCallback(areaList);
  }

  @Override
  public void accept(Object item) {
    // A null item is cast and passed through; any other type throws ClassCastException.
    StoreFragment.handleArea(areaList, (DeliveryDetailBean.AreaBean) item);
  }
}
