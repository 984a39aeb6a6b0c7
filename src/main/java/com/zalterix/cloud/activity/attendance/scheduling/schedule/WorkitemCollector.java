package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

/**
 * Passes each item, cast to WorkitemsBean, to access$4500 along with the list captured at
 * creation.
 */
final class WorkitemCollector implements com.a.a.a.h {
  private final List list;

  private WorkitemCollector(List list)
  {
    this.list = list;
  }

  public static com.a.a.a.h create(List list)
  {
    return new WorkitemCollector(list);
  }

  @Override
  public void a(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.access$4500(this.list, (WorkitemsBean)item);
  }
}
