package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

/**
 * Captures three lists but no fragment. The result goes to a static handler with them.
 */
final class InspectionDataHbCallback implements Consumer {
  private final List firstList;

  private final List secondList;

  private final List thirdList;

  private InspectionDataHbCallback(List firstList, List secondList, List thirdList) {
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  public static Consumer create(List firstList, List secondList,
      List thirdList) {
    return new InspectionDataHbCallback(firstList, secondList, thirdList);
  }

  @Override
  public void accept(Object data) {
    // Data that is not a HomeDataHbBean throws ClassCastException here.
    InspectionDataFragment.addHbValues(firstList, secondList, thirdList, (HomeDataHbBean) data);
  }
}
