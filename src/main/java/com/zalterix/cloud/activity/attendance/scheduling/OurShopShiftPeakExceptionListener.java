/*
 * Adapts PeakExceptionDialog's selection callback: the PeakExceptionBean the dialog reports is
 * passed to OurShopShiftActivtiy.onPeakSelected, together with the activity held since creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.dialog.PeakExceptionDialog;

final class OurShopShiftPeakExceptionListener implements PeakExceptionDialog.PeakExceptionCallback {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftPeakExceptionListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static PeakExceptionDialog.PeakExceptionCallback create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftPeakExceptionListener(ourShopShiftActivtiy);
  }

  @Override
  public void onSelected(PeakExceptionBean peakExceptionBean) {
    // The bean is passed on as received, with no null check in between.
    OurShopShiftActivtiy.onPeakSelected(this.activity, peakExceptionBean);
  }
}
