package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and hasGroupOnFriday decides the
 * result.
 */
final class WorkitemFilterFriday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterFriday INSTANCE = new WorkitemFilterFriday();

  private WorkitemFilterFriday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnFriday((WorkitemsBean)item);
  }
}
