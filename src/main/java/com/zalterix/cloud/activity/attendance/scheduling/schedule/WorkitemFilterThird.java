package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and access$4800 decides the
 * result.
 */
final class WorkitemFilterThird implements com.a.a.a.ap {
  private static final WorkitemFilterThird INSTANCE = new WorkitemFilterThird();

  private WorkitemFilterThird()
  {
  }

  public static com.a.a.a.ap getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item)
  {
    return ScheduleActivity.access$4800((WorkitemsBean)item);
  }
}
