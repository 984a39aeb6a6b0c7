package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and onWorkitemFifth decides the
 * result.
 */
final class WorkitemFilterFifth implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterFifth INSTANCE = new WorkitemFilterFifth();

  private WorkitemFilterFifth()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.onWorkitemFifth((WorkitemsBean)item);
  }
}
