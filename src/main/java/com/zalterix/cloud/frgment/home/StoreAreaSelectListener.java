package com.zalterix.cloud.frgment.home;

import com.a.a.a.h;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreAreaSelectListener implements h {
  private final List areas;

  private StoreAreaSelectListener(List areas) {
    this.areas = areas;
  }

  public static h create(List areas) {
    return new StoreAreaSelectListener(areas);
  }

  @Override
  public void a(Object p) {
    // The argument is cast to AreaBean; any other type throws ClassCastException, while null
    // passes through to onAreaSelected.
    StoreDataFragment.onAreaSelected(areas, (DeliveryDetailBean.AreaBean) p);
  }
}
