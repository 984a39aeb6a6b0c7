/*
 * Maps a SchedulesBean to its getWuid value for annimon stream calls such as map; one shared,
 * stateless instance serves every caller.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

final class ClerkSchedulesWuidExtractor implements Function {
  private static final ClerkSchedulesWuidExtractor INSTANCE = new ClerkSchedulesWuidExtractor();

  private ClerkSchedulesWuidExtractor() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object item) {
    // Items of any other type throw ClassCastException.
    return ((SchedulingResultBean.SchedulesBean) item).getWuid();
  }
}
