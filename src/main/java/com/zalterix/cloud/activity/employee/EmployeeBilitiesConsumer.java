/*
 * Feeds stream items into EmployeeDetailActivity.addBility, always paired with the one JSONArray
 * that create binds.
 */
package com.zalterix.cloud.activity.employee;

import com.alibaba.fastjson.JSONArray;
import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;

final class EmployeeBilitiesConsumer implements Consumer {
  private final JSONArray array;

  private EmployeeBilitiesConsumer(JSONArray array) {
    this.array = array;
  }

  public static Consumer create(JSONArray array) {
    return new EmployeeBilitiesConsumer(array);
  }

  @Override
  public void accept(Object item) {
    // The cast throws ClassCastException for any item that is not an EmployeeBilitiesBean.
    EmployeeDetailActivity.addBility(array, (EmployeeBilitiesBean) item);
  }
}
