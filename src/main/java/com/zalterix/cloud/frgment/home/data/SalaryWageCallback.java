/*
 * Serves as a Stream Consumer that casts each element to a WageBean and hands it, with a clerk
 * list and a wage list fixed at creation, to the static SalaryFragment.handleWage.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

final class SalaryWageCallback implements Consumer {
  private final List clerkList;

  private final List wageList;

  private SalaryWageCallback(List clerkList, List wageList) {
    this.clerkList = clerkList;
    this.wageList = wageList;
  }

  public static Consumer create(List clerkList, List wageList) {
    return new SalaryWageCallback(clerkList, wageList);
  }

  @Override
  public void accept(Object item) {
    // Both lists are raw, so a swapped order here would still compile.
    SalaryFragment.handleWage(clerkList, wageList, (WageBean) item);
  }
}
