package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NorestDateAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Passes holder, list and position straight to onItemClick. Nothing is copied or checked, so the
 * activity gets the same list reference the adapter passed.
 */
final class NoHolidaySettingItemsListener implements NorestDateAdapter.ItemClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingItemsListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NorestDateAdapter.ItemClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingItemsListener(activity);
  }

  @Override
  public void onItemClick(BaseViewHolder baseViewHolder, List list, int i) {
    NoHolidaySettingActivity.onItemClick(this.activity, baseViewHolder, list, i);
  }
}
