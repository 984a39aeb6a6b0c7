package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Passes each item, cast to WorkitemsBean.UserBean, to onUserJson with the JSONArray captured at
 * creation.
 */
final class UserJsonCollector implements com.annimon.stream.function.Consumer {
  private final JSONArray array;

  private UserJsonCollector(JSONArray array)
  {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray array)
  {
    return new UserJsonCollector(array);
  }

  @Override
  public void accept(Object item)
  {
    ScheduleActivity.onUserJson(this.array, (WorkitemsBean.UserBean)item);
  }
}
