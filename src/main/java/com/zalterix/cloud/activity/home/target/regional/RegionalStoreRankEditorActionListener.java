/*
 * Editor-action listener that create binds to one RegionalStoreSingleRankListActivtiy.
 * onEditorAction forwards the activity, view, action id and key event to the static
 * handleEditorAction and returns its boolean, so that method decides whether the action counts as
 * handled.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegionalStoreRankEditorActionListener implements TextView.OnEditorActionListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankEditorActionListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankEditorActionListener(activity);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return RegionalStoreSingleRankListActivtiy.handleEditorAction(activity, view, actionId, event);
  }
}
