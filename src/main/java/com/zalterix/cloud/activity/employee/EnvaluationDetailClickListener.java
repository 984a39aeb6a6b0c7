/*
 * Forwards every click on an attached view to EnvaluationDetailActivity.onClick, passing the
 * clicked view along unchanged.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EnvaluationDetailClickListener implements View.OnClickListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailClickListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new instance per call, bound to the given activity.
   */
  public static View.OnClickListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
