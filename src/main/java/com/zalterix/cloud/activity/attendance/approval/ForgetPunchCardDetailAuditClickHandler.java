/*
 * Can be built only through create, because the constructor is private. Each click becomes a
 * static call that takes the stored activity first and the tapped view second.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends audit-button clicks to onAuditClick.
 */
final class ForgetPunchCardDetailAuditClickHandler implements View.OnClickListener {
  /**
   * Final, so the listener stays tied to the activity given to create.
   */
  private final ForgetPunchCardDetailActivity activity;

  private ForgetPunchCardDetailAuditClickHandler(ForgetPunchCardDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPunchCardDetailActivity activity) {
    return new ForgetPunchCardDetailAuditClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    ForgetPunchCardDetailActivity.onAuditClick(activity, view);
  }
}
