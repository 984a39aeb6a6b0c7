package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

/**
 * Captures two lists and no fragment. Each result reaches a static handler with them.
 */
final class SalaryDataWageCallback implements Consumer {

  private final List firstList;

  private final List secondList;

  private SalaryDataWageCallback(List firstList, List secondList) {
    this.firstList = firstList;
    this.secondList = secondList;
  }

  public static Consumer create(List firstList, List secondList) {
    return new SalaryDataWageCallback(firstList, secondList);
  }

  @Override
  public void accept(Object data) {
    // Data that is not a WageBean throws ClassCastException.
    SalaryDataFragment.addWage(firstList, secondList, (WageBean) data);
  }
}
