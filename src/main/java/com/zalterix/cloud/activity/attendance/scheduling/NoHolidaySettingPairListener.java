package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NorestDateAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Delete callback for NorestDateAdapter. Holder, list and index go unchanged to
 * NoHolidaySettingActivity.onDelete, with no bounds or null checks here.
 */
final class NoHolidaySettingPairListener implements NorestDateAdapter.DeleteListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingPairListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NorestDateAdapter.DeleteListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingPairListener(activity);
  }

  @Override
  public void onDelete(BaseViewHolder baseViewHolder, List list, int i) {
    NoHolidaySettingActivity.onDelete(this.activity, baseViewHolder, list, i);
  }
}
