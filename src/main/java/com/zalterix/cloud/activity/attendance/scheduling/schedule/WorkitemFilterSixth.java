package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and onWorkitemSixth decides the
 * result.
 */
final class WorkitemFilterSixth implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterSixth INSTANCE = new WorkitemFilterSixth();

  private WorkitemFilterSixth()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.onWorkitemSixth((WorkitemsBean)item);
  }
}
