package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

/**
 * Passes each item, cast to StoreScheduleResultBean, to access$5300 with the JSONArray given at
 * creation. Any other item type fails the cast.
 */
final class StoreScheduleCollector implements com.a.a.a.h {
  private final JSONArray array;

  private StoreScheduleCollector(JSONArray array)
  {
    this.array = array;
  }

  public static com.a.a.a.h create(JSONArray array)
  {
    return new StoreScheduleCollector(array);
  }

  @Override
  public void a(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.access$5300(this.array, (StoreScheduleResultBean)item);
  }
}
