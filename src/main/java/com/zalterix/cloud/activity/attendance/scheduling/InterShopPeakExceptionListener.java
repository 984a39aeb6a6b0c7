/*
 * Peak exception dialog callback. Each selected PeakExceptionBean is handed, with the activity
 * captured in create, to the static InterShopShiftActivity.onPeakExceptionSelected.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.dialog.PeakExceptionDialog;

final class InterShopPeakExceptionListener implements PeakExceptionDialog.PeakExceptionCallback {
  private final InterShopShiftActivity activity;

  private InterShopPeakExceptionListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one, and it returns a new
   * instance on each call.
   */
  public static PeakExceptionDialog.PeakExceptionCallback create(InterShopShiftActivity activity) {
    return new InterShopPeakExceptionListener(activity);
  }

  @Override
  public void onSelected(PeakExceptionBean bean) {
    InterShopShiftActivity.onPeakExceptionSelected(this.activity, bean);
  }
}
