package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

/**
 * Shared stateless predicate over GroupListBean items. The decision comes from access$6100.
 */
final class GroupFilter implements com.a.a.a.ap {
  private static final GroupFilter INSTANCE = new GroupFilter();

  private GroupFilter()
  {
  }

  public static com.a.a.a.ap getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item)
  {
    return ScheduleActivity.access$6100((GroupListBean)item);
  }
}
