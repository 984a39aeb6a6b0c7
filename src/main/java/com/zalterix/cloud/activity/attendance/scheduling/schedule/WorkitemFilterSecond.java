package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate over WorkitemsBean items. A non-WorkitemsBean argument fails the
 * cast. The result comes from access$4700.
 */
final class WorkitemFilterSecond implements com.a.a.a.ap {
  private static final WorkitemFilterSecond INSTANCE = new WorkitemFilterSecond();

  private WorkitemFilterSecond()
  {
  }

  public static com.a.a.a.ap getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item)
  {
    return ScheduleActivity.access$4700((WorkitemsBean)item);
  }
}
