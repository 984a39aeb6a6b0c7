/*
 * Stream predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.acceptWorkitem for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class NSchedulingWorkitemFilter implements com.annimon.stream.function.Predicate {
  /**
   * The class has no fields, so one shared instance serves every caller.
   */
  private static final NSchedulingWorkitemFilter INSTANCE = new NSchedulingWorkitemFilter();

  private NSchedulingWorkitemFilter() {}

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item) {
    return NSchedulingActivity.acceptWorkitem((WorkitemsBean) item);
  }
}
