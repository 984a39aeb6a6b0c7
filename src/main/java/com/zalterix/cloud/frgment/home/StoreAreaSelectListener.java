/*
 * Forwards each accepted area, cast to DeliveryDetailBean.AreaBean, to
 * StoreDataFragment.onAreaSelected together with the areas list captured by create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreAreaSelectListener implements Consumer {
  private final List areas;

  private StoreAreaSelectListener(List areas) {
    this.areas = areas;
  }

  public static Consumer create(List areas) {
    return new StoreAreaSelectListener(areas);
  }

  @Override
  public void accept(Object p) {
    // Any other argument type throws ClassCastException here.
    StoreDataFragment.onAreaSelected(areas, (DeliveryDetailBean.AreaBean) p);
  }
}
