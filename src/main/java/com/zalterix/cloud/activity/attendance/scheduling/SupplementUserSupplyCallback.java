/*
 * A Consumer that passes each GroupSupplyStaffBean, with a list captured at create, to
 * SupplementUserActivity.onSupplementUserSupply; it holds no activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.GroupSupplyStaffBean;

import java.util.List;

final class SupplementUserSupplyCallback implements Consumer {
  private final List list;

  private SupplementUserSupplyCallback(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SupplementUserSupplyCallback(list);
  }

  @Override
  public void accept(Object item) {
    // The caller's list instance is passed, not a copy, and other item types throw
    // ClassCastException.
    SupplementUserActivity.onSupplementUserSupply(this.list, (GroupSupplyStaffBean) item);
  }
}
