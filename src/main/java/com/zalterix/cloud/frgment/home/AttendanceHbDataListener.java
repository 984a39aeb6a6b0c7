/*
 * Delivers a loaded HomeDataHbBean to AttendanceDataFragment.onHbDataLoaded along with two lists
 * captured at create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class AttendanceHbDataListener implements Consumer {
  private final List primaryList;

  private final List secondaryList;

  private AttendanceHbDataListener(List primaryList, List secondaryList) {
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  public static Consumer create(List primaryList, List secondaryList) {
    return new AttendanceHbDataListener(primaryList, secondaryList);
  }

  @Override
  public void accept(Object p) {
    // If primaryList and secondaryList are swapped in create, they are swapped in this call too,
    // and a non-HomeDataHbBean argument throws ClassCastException.
    AttendanceDataFragment.onHbDataLoaded(primaryList, secondaryList, (HomeDataHbBean) p);
  }
}
