package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and hasGroupOnSaturday decides the
 * result.
 */
final class WorkitemFilterSaturday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterSaturday INSTANCE = new WorkitemFilterSaturday();

  private WorkitemFilterSaturday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnSaturday((WorkitemsBean)item);
  }
}
