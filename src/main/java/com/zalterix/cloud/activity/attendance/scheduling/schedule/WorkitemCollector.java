package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

/**
 * Passes each item, cast to WorkitemsBean, to onWorkitem along with the list captured at
 * creation.
 */
final class WorkitemCollector implements com.annimon.stream.function.Consumer {
  private final List list;

  private WorkitemCollector(List list)
  {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list)
  {
    return new WorkitemCollector(list);
  }

  @Override
  public void accept(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onWorkitem(this.list, (WorkitemsBean)item);
  }
}
