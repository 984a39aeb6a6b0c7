/*
 * Adapts a stream Consumer so that each element is cast to HomeDataHbBean and handed to the static
 * InspectionFragment.addHbValues along with the three lists given to create.
 */
package com.zalterix.cloud.frgment.home.data;

import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class InspectionDataCallback implements com.annimon.stream.function.Consumer {
  /**
   * The same three list objects from create are passed on every call, so whatever addHbValues does
   * to them is seen by the caller.
   */
  private final List firstList;

  private final List secondList;

  private final List thirdList;

  private InspectionDataCallback(List firstList, List secondList, List thirdList) {
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  public static com.annimon.stream.function.Consumer create(List firstList, List secondList, List thirdList) {
    return new InspectionDataCallback(firstList, secondList, thirdList);
  }

  @Override
  public void accept(Object object) {
    InspectionFragment.addHbValues(firstList, secondList, thirdList, (HomeDataHbBean) object);
  }
}
