/*
 * Hands keyboard editor actions from a TextView to EnvaluationDetailActivity.onEditorAction.
 */
package com.zalterix.cloud.activity.employee;

import android.view.KeyEvent;
import android.widget.TextView;

final class EnvaluationDetailEditorActionListener implements TextView.OnEditorActionListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailEditorActionListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // The activity's boolean is returned as is; under TextView's contract true marks the action as
    // handled, and event is null when the action was not raised by a key press.
    return activity.onEditorAction(textView, actionId, event);
  }
}
