/*
 * Adapts TextView editor actions to DailyStoreActivity: create wraps the activity, and
 * onEditorAction passes activity, view, action id and key event to the static handler and returns
 * its consumed flag.
 */
package com.zalterix.cloud.activity.bill;

import android.view.KeyEvent;
import android.widget.TextView;

final class DailyStoreEditorActionListener implements TextView.OnEditorActionListener {
  private final DailyStoreActivity activity;

  private DailyStoreEditorActionListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(DailyStoreActivity activity) {
    return new DailyStoreEditorActionListener(activity);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return DailyStoreActivity.onEditorAction(activity, view, actionId, event);
  }
}
