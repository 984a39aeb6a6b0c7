package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.widget.PopupWindow;

/**
 * When the popup closes, onScheduleDismiss runs on the ScheduleActivity passed to create(). Nothing else
 * is forwarded.
 */
final class ScheduleDismissListener implements PopupWindow.OnDismissListener {
  private final ScheduleActivity activity;

  private ScheduleDismissListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(ScheduleActivity activity)
  {
    return new ScheduleDismissListener(activity);
  }

  @Override
  public void onDismiss()
  {
    ScheduleActivity.onScheduleDismiss(this.activity);
  }
}
