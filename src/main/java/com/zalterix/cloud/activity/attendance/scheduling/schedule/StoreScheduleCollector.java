package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

/**
 * Passes each item, cast to StoreScheduleResultBean, to onStoreSchedule with the JSONArray given at
 * creation. Any other item type fails the cast.
 */
final class StoreScheduleCollector implements com.annimon.stream.function.Consumer {
  private final JSONArray array;

  private StoreScheduleCollector(JSONArray array)
  {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray array)
  {
    return new StoreScheduleCollector(array);
  }

  @Override
  public void accept(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onStoreSchedule(this.array, (StoreScheduleResultBean)item);
  }
}
