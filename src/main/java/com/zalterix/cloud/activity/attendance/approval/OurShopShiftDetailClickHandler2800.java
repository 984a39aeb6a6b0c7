package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to auditClick. The constructor is private, so create is the only way to get an
 * instance.
 */
final class OurShopShiftDetailClickHandler2800 implements View.OnClickListener {
  private final OurShopShiftDetailActivity activity;

  private OurShopShiftDetailClickHandler2800(OurShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OurShopShiftDetailActivity activity) {
    return new OurShopShiftDetailClickHandler2800 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
