/*
 * Routes editor actions from a text field to ChooseStoreActivity.handleEditorAction and returns
 * its result. Under the TextView contract, true marks the action as consumed and false leaves it
 * to default handling.
 */
package com.zalterix.cloud.activity.comm;

import android.view.KeyEvent;
import android.widget.TextView;

final class ChooseStoreEditorActionListener implements TextView.OnEditorActionListener {
  private final ChooseStoreActivity activity;

  private ChooseStoreEditorActionListener(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final TextView.OnEditorActionListener create(final ChooseStoreActivity activity) {
    return new ChooseStoreEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
    return ChooseStoreActivity.handleEditorAction(activity, view, actionId, event);
  }
}
