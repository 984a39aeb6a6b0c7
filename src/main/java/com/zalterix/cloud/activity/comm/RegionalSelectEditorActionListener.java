/*
 * Adapts a RegionalSelectActivity to TextView.OnEditorActionListener: create binds the activity,
 * and each editor action is forwarded with its view, action id and key event to the static
 * handleEditorAction.
 */
package com.zalterix.cloud.activity.comm;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegionalSelectEditorActionListener implements TextView.OnEditorActionListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectEditorActionListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(RegionalSelectActivity activity) {
    return new RegionalSelectEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view,int actionId,KeyEvent event){
    // The returned flag comes straight from handleEditorAction, so that method alone decides
    // whether the action counts as consumed.
    return RegionalSelectActivity.handleEditorAction(activity, view, actionId, event);
  }
}
