package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and onWorkitemFirst decides the
 * result.
 */
final class WorkitemFilterFirst implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterFirst INSTANCE = new WorkitemFilterFirst();

  private WorkitemFilterFirst()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.onWorkitemFirst((WorkitemsBean)item);
  }
}
