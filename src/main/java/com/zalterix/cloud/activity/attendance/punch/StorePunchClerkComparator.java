/*
 * Stateless BinaryOperator that can serve as a stream reduce step. It casts both operands to
 * AttendanceClerkBean and returns whatever compareClerk returns for the pair.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

final class StorePunchClerkComparator implements com.annimon.stream.function.BinaryOperator {
  /**
   * A shared singleton is enough, since the operator keeps no fields.
   */
  private static final StorePunchClerkComparator INSTANCE = new StorePunchClerkComparator();

  private StorePunchClerkComparator() {
  }

  public static com.annimon.stream.function.BinaryOperator getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object first, Object second) {
    return StorePunchRecordActivtiy.compareClerk((AttendanceClerkBean) first, (AttendanceClerkBean) second);
  }
}
