package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate over WorkitemsBean items. A non-WorkitemsBean argument fails the
 * cast. The result comes from hasGroupOnTuesday.
 */
final class WorkitemFilterTuesday implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterTuesday INSTANCE = new WorkitemFilterTuesday();

  private WorkitemFilterTuesday()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.hasGroupOnTuesday((WorkitemsBean)item);
  }
}
