/*
 * Adapts TextView editor actions to AddComplaintsActivity: create wraps the activity, and
 * onEditorAction passes activity, view, action id and key event to the static handler, returning
 * its result as the consumed flag.
 */
package com.zalterix.cloud.activity.bill;

import android.view.KeyEvent;
import android.widget.TextView;

final class AddComplaintsEditorActionListener implements TextView.OnEditorActionListener {
  private final AddComplaintsActivity activity;

  private AddComplaintsEditorActionListener(AddComplaintsActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(AddComplaintsActivity activity) {
    return new AddComplaintsEditorActionListener(activity);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return AddComplaintsActivity.onEditorAction(activity, view, actionId, event);
  }
}
