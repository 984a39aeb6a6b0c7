package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate over WorkitemsBean items. A non-WorkitemsBean argument fails the
 * cast. The result comes from hasGroupOnThursday.
 */
final class WorkitemFilterThursday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterThursday INSTANCE = new WorkitemFilterThursday();

  private WorkitemFilterThursday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnThursday((WorkitemsBean)item);
  }
}
