package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and hasGroupOnMonday decides the
 * result.
 */
final class WorkitemFilterMonday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterMonday INSTANCE = new WorkitemFilterMonday();

  private WorkitemFilterMonday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnMonday((WorkitemsBean)item);
  }
}
