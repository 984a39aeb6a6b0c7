package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and access$5000 decides the
 * result.
 */
final class WorkitemFilterFifth implements com.a.a.a.ap {
  private static final WorkitemFilterFifth INSTANCE = new WorkitemFilterFifth();

  private WorkitemFilterFifth()
  {
  }

  public static com.a.a.a.ap getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item)
  {
    return ScheduleActivity.access$5000((WorkitemsBean)item);
  }
}
