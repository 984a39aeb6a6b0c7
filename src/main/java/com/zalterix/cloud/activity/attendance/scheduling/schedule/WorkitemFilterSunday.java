package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate over WorkitemsBean items. A non-WorkitemsBean argument fails the
 * cast. The result comes from hasGroupOnSunday.
 */
final class WorkitemFilterSunday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterSunday INSTANCE = new WorkitemFilterSunday();

  private WorkitemFilterSunday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnSunday((WorkitemsBean)item);
  }
}
