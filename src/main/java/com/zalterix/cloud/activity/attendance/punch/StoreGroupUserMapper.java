/*
 * Stateless stream mapping function. It casts each element to AttendaceGroupUserBean and returns
 * what StorePunchRecordActivtiy.mapGroupUser returns for it.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendaceGroupUserBean;

final class StoreGroupUserMapper implements com.annimon.stream.function.Function {
  /**
   * A single shared instance is enough because the mapper keeps no fields.
   */
  private static final StoreGroupUserMapper INSTANCE = new StoreGroupUserMapper();

  private StoreGroupUserMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object value) {
    return StorePunchRecordActivtiy.mapGroupUser((AttendaceGroupUserBean) value);
  }
}
