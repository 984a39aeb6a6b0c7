/*
 * Routes keyboard editor actions from a text field to ChooseCopyActivity.handleEditorAction. It
 * returns that handler's result unchanged, and under the TextView contract true means the action
 * was consumed while false lets default handling run.
 */
package com.zalterix.cloud.activity.comm;

import android.view.KeyEvent;
import android.widget.TextView;

final class ChooseCopyEditorActionListener implements TextView.OnEditorActionListener {
  private final ChooseCopyActivity activity;

  private ChooseCopyEditorActionListener(final ChooseCopyActivity activity) {
    this.activity = activity;
  }

  public static final TextView.OnEditorActionListener create(final ChooseCopyActivity activity) {
    return new ChooseCopyEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
    return ChooseCopyActivity.handleEditorAction(activity, view, actionId, event);
  }
}
