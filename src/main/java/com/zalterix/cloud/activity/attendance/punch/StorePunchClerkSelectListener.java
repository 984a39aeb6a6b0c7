package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.adapter.punch.PunchWeekAdapter;
import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

/**
 * Item listener for PunchWeekAdapter. It forwards the clicked AttendanceClerkBean, with the
 * activity captured at creation, to onClerkSelected.
 */
final class StorePunchClerkSelectListener implements PunchWeekAdapter.PunchClerkItemListener {
  private final StorePunchRecordActivtiy activity;

  private StorePunchClerkSelectListener(StorePunchRecordActivtiy activity) {
    this.activity = activity;
  }

  public static PunchWeekAdapter.PunchClerkItemListener create(StorePunchRecordActivtiy activity) {
    return new StorePunchClerkSelectListener(activity);
  }

  @Override
  public void onItemClick(AttendanceClerkBean bean) {
    StorePunchRecordActivtiy.onClerkSelected(activity, bean);
  }
}
