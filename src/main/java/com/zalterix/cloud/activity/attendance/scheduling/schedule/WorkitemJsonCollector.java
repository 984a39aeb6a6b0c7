package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Passes each item, cast to WorkitemsBean, to onWorkitemJson with the JSONArray given at creation.
 * Any other item type fails the cast.
 */
final class WorkitemJsonCollector implements com.annimon.stream.function.Consumer {
  private final JSONArray array;

  private WorkitemJsonCollector(JSONArray array)
  {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray array)
  {
    return new WorkitemJsonCollector(array);
  }

  @Override
  public void accept(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onWorkitemJson(this.array, (WorkitemsBean)item);
  }
}
