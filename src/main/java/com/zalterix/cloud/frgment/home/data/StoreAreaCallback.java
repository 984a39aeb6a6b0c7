package com.zalterix.cloud.frgment.home.data;

import com.a.a.a.h;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

/**
 * Holds only the area list, stored as given, for the static StoreFragment.handleArea.
 */
final class StoreAreaCallback implements h {
  private final List areaList;

  private StoreAreaCallback(List areaList) {
    this.areaList = areaList;
  }

  public static h create(List areaList) {
    return new StoreAreaCallback(areaList);
  }

  @Override
  public void a(Object item) {
    // An item that is not a DeliveryDetailBean.AreaBean throws ClassCastException.
    StoreFragment.handleArea(areaList, (DeliveryDetailBean.AreaBean) item);
  }
}
