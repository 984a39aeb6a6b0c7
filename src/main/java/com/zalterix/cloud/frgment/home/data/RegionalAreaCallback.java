/*
 * Binds an area id to a Stream Consumer: each element is cast to an AreasBean and passed with that
 * id to RegionalTargetDataFragment.handleAreaSelected.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;

final class RegionalAreaCallback implements Consumer {
  private final RegionalTargetDataFragment fragment;

  private final long areaId;

  private RegionalAreaCallback(RegionalTargetDataFragment fragment, long areaId) {
    this.fragment = fragment;
    // Captured once, so every element this instance accepts is paired with the same id.
    this.areaId = areaId;
  }

  public static Consumer create(RegionalTargetDataFragment fragment, long areaId) {
    return new RegionalAreaCallback(fragment, areaId);
  }

  @Override
  public void accept(Object item) {
    fragment.handleAreaSelected(areaId, (EmployeeDetailBean.AreasBean) item);
  }
}
