/*
 * Clerk dialog callback that holds the InterShopShiftActivity given to create and passes each
 * selected ClerkBean, with that activity, to the static InterShopShiftActivity.onClerkSelected.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.dialog.ClerkDialog;

final class InterShopClerkSelectListener implements ClerkDialog.ClerkSelectCallback {
  /**
   * This is a strong reference, so the activity stays reachable for as long as the dialog keeps
   * this callback.
   */
  private final InterShopShiftActivity activity;

  private InterShopClerkSelectListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static ClerkDialog.ClerkSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopClerkSelectListener(activity);
  }

  @Override
  public void onClerkSelected(ClerkBean bean) {
    InterShopShiftActivity.onClerkSelected(this.activity, bean);
  }
}
