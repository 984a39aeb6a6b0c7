package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and hasGroupOnWednesday decides the
 * result.
 */
final class WorkitemFilterWednesday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterWednesday INSTANCE = new WorkitemFilterWednesday();

  private WorkitemFilterWednesday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnWednesday((WorkitemsBean)item);
  }
}
