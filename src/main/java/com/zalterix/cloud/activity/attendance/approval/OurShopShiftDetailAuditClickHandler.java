/*
 * Forwards each click on the view it is attached to into the activity's auditClick, passing the
 * clicked view through unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class OurShopShiftDetailAuditClickHandler implements View.OnClickListener {
  private final OurShopShiftDetailActivity activity;

  private OurShopShiftDetailAuditClickHandler(OurShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only factory; each call returns a new instance.
   */
  public static View.OnClickListener create(OurShopShiftDetailActivity activity) {
    return new OurShopShiftDetailAuditClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
