/*
 * A Predicate that keeps LeaveShiftsBean items for which SuccessionRuleActivtiy.isChoosableTarget
 * holds, given the id captured at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class SuccessionRuleIdFilter implements Predicate {
  private final long id;

  private SuccessionRuleIdFilter(long id) {
    this.id = id;
  }

  public static Predicate create(long id) {
    return new SuccessionRuleIdFilter(id);
  }

  @Override
  public boolean test(Object item) {
    // An item that is not a LeaveShiftsBean throws ClassCastException rather than testing false.
    return SuccessionRuleActivtiy.isChoosableTarget(this.id, (LeaveShiftsBean) item);
  }
}
