package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and onWorkitemThird decides the
 * result.
 */
final class WorkitemFilterThird implements com.annimon.stream.function.Predicate {
  private static final WorkitemFilterThird INSTANCE = new WorkitemFilterThird();

  private WorkitemFilterThird()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    return ScheduleActivity.onWorkitemThird((WorkitemsBean)item);
  }
}
