package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.adapter.attendance.punch.AttendanceClerkAdapter;
import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

/**
 * Item listener for AttendanceClerkAdapter. It forwards the clicked AttendanceClerkBean, with the
 * activity captured at creation, to onClerkSelected.
 */
final class StorePunchClerkSelectListener implements AttendanceClerkAdapter.PunchClerkItemListener {
  private final StorePunchRecordActivtiy activity;

  private StorePunchClerkSelectListener(StorePunchRecordActivtiy activity) {
    this.activity = activity;
  }

  public static AttendanceClerkAdapter.PunchClerkItemListener create(StorePunchRecordActivtiy activity) {
    return new StorePunchClerkSelectListener(activity);
  }

  @Override
  public void onItemClick(AttendanceClerkBean bean) {
    StorePunchRecordActivtiy.onClerkSelected(activity, bean);
  }
}
