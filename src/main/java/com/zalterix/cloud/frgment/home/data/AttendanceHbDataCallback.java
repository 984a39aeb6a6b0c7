/*
 * Serves as a Stream Consumer that casts each element to a HomeDataHbBean and hands it, with a
 * section list and a data list fixed at creation, to the static AttendanceFragment.handleHbData.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class AttendanceHbDataCallback implements Consumer {
  private final List sectionList;

  private final List dataList;

  private AttendanceHbDataCallback(List sectionList, List dataList) {
    this.sectionList = sectionList;
    this.dataList = dataList;
  }

  public static Consumer create(List sectionList, List dataList) {
    return new AttendanceHbDataCallback(sectionList, dataList);
  }

  @Override
  public void accept(Object item) {
    // Both lists are raw, so swapping their order here would still compile.
    AttendanceFragment.handleHbData(sectionList, dataList, (HomeDataHbBean) item);
  }
}
