package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NorestDateAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Delete callback for NorestDateAdapter. Holder, list and index go unchanged to
 * NoHolidaySettingActivity.onSpecifiedDelete, with no bounds or null checks here.
 */
final class NoHolidaySettingSpecifiedDeleteListener implements NorestDateAdapter.DeleteListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingSpecifiedDeleteListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NorestDateAdapter.DeleteListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingSpecifiedDeleteListener(activity);
  }

  @Override
  public void onDelete(BaseViewHolder holder, List items, int position) {
    NoHolidaySettingActivity.onSpecifiedDelete(this.activity, holder, items, position);
  }
}
