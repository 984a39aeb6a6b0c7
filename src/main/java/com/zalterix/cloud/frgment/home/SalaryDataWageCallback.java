/*
 * Consumer that casts each received value to WageBean. It passes the bean, with the labels and
 * values lists bound at creation, to the static SalaryDataFragment.addWage, so additions land in
 * the caller's lists.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

final class SalaryDataWageCallback implements Consumer {

  private final List labels;

  private final List values;

  private SalaryDataWageCallback(List labels, List values) {
    this.labels = labels;
    this.values = values;
  }

  public static Consumer create(List labels, List values) {
    return new SalaryDataWageCallback(labels, values);
  }

  @Override
  public void accept(Object data) {
    SalaryDataFragment.addWage(labels, values, (WageBean) data);
  }
}
