package com.zalterix.cloud.activity.home;

import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class DeliveryAreaCallback implements com.a.a.a.h {
  private final List areas;

  private DeliveryAreaCallback(List areas) {
    this.areas = areas;
  }

  public static com.a.a.a.h create(List areas) {
    return new DeliveryAreaCallback(areas);
  }

  @Override
  public void a(Object item) {
    // The item must be a DeliveryDetailBean.AreaBean; any other type throws ClassCastException
    // here.
    DeliveryDetailActivity.handleAreaClick(areas, (DeliveryDetailBean.AreaBean) item);
  }
}
