package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NorestDateAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Passes holder, list and position straight to onSpecifiedItemClick. Nothing is copied or checked, so the
 * activity gets the same list reference the adapter passed.
 */
final class NoHolidaySettingSpecifiedItemClickListener implements NorestDateAdapter.ItemClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingSpecifiedItemClickListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NorestDateAdapter.ItemClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingSpecifiedItemClickListener(activity);
  }

  @Override
  public void onItemClick(BaseViewHolder holder, List items, int position) {
    NoHolidaySettingActivity.onSpecifiedItemClick(this.activity, holder, items, position);
  }
}
