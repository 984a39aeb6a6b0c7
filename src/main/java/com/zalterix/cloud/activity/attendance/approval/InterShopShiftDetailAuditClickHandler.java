/*
 * Can be built only through create, because the constructor is private. On each click it calls a
 * static handler with the bound activity first and the tapped view second.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends audit-button clicks to onAuditClick.
 */
final class InterShopShiftDetailAuditClickHandler implements View.OnClickListener {
  /**
   * Final reference to the activity, set only in the constructor.
   */
  private final InterShopShiftDetailActivity activity;

  private InterShopShiftDetailAuditClickHandler(InterShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftDetailActivity activity) {
    return new InterShopShiftDetailAuditClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftDetailActivity.onAuditClick(activity, view);
  }
}
