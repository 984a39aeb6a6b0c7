package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Third click listener, sending clicks to onAuditClick. Which handler a view is given decides which
 * activity method runs.
 */
final class InterShopShiftDetailClickHandler3 implements View.OnClickListener {
  private final InterShopShiftDetailActivity activity;

  private InterShopShiftDetailClickHandler3(InterShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftDetailActivity activity) {
    return new InterShopShiftDetailClickHandler3(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftDetailActivity.onAuditClick(activity, view);
  }
}
