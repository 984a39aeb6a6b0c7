/*
 * Serves as a Stream Consumer that casts each element to a HomeDataHbBean and hands it, with three
 * lists fixed at creation, to the static AssessFragment.handleHbData.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class AssessHbDataCallback implements Consumer {
  private final List sectionList;

  private final List dataList;

  private final List summaryList;

  private AssessHbDataCallback(List sectionList, List dataList, List summaryList) {
    this.sectionList = sectionList;
    this.dataList = dataList;
    this.summaryList = summaryList;
  }

  public static Consumer create(List sectionList, List dataList, List summaryList) {
    return new AssessHbDataCallback(sectionList, dataList, summaryList);
  }

  @Override
  public void accept(Object item) {
    // All three are raw Lists, so a swap of section, data and summary here would still compile.
    AssessFragment.handleHbData(sectionList, dataList, summaryList, (HomeDataHbBean) item);
  }
}
