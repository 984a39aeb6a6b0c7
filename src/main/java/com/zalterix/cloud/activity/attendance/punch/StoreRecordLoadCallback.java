/*
 * Stream consumer that casts each element to StateListOfAttendanceBean and hands it to the static
 * onStateLoaded, together with both the activity and the list captured at creation.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;

import java.util.List;

final class StoreRecordLoadCallback implements com.annimon.stream.function.Consumer {
  private final PunchCardRecordOfStoreActivity activity;

  /**
   * The same list object is passed on every call, so every element of one stream reaches the same
   * list.
   */
  private final List list;

  private StoreRecordLoadCallback(PunchCardRecordOfStoreActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(PunchCardRecordOfStoreActivity activity, List list) {
    return new StoreRecordLoadCallback(activity, list);
  }

  @Override
  public void accept(Object value) {
    PunchCardRecordOfStoreActivity.onStateLoaded(activity, list, (StateListOfAttendanceBean) value);
  }
}
