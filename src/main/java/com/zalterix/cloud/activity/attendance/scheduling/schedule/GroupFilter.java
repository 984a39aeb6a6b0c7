/*
 * Lets streams filter GroupListBean items through ScheduleActivity.onGroup, with one instance
 * serving every caller.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

/**
 * Shared stateless predicate over GroupListBean items. The decision comes from onGroup.
 */
final class GroupFilter implements com.annimon.stream.function.Predicate {
  private static final GroupFilter INSTANCE = new GroupFilter();

  private GroupFilter()
  {
  }

  public static com.annimon.stream.function.Predicate getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item)
  {
    // Any item that is not a GroupListBean fails this cast with a ClassCastException.
    return ScheduleActivity.onGroup((GroupListBean)item);
  }
}
