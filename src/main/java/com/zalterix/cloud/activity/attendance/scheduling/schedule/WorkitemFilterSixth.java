package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared stateless predicate. The item must be a WorkitemsBean, and access$5100 decides the
 * result.
 */
final class WorkitemFilterSixth implements com.a.a.a.ap {
  private static final WorkitemFilterSixth INSTANCE = new WorkitemFilterSixth();

  private WorkitemFilterSixth()
  {
  }

  public static com.a.a.a.ap getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item)
  {
    return ScheduleActivity.access$5100((WorkitemsBean)item);
  }
}
