/*
 * Relays the ClearEditText clear event to EnvaluationDetailActivity.onClearClick; the clear
 * callback carries no arguments, so the activity receives only the bare notification.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.widget.ClearEditText;

final class EnvaluationDetailClearListener implements ClearEditText.OnClearListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailClearListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  public static ClearEditText.OnClearListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailClearListener(activity);
  }

  @Override
  public void onClear() {
    activity.onClearClick();
  }
}
