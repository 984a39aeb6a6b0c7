/*
 * Editor-action listener for RegionalClerkSingleRankListActivtiy. The private constructor forces
 * use of create, and onEditorAction passes the activity, view, action id and key event to the
 * static handleEditorAction, returning its result as the handled flag.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegionalClerkRankEditorActionListener implements TextView.OnEditorActionListener{
  private final RegionalClerkSingleRankListActivtiy activity;

  private RegionalClerkRankEditorActionListener(RegionalClerkSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(RegionalClerkSingleRankListActivtiy activity) {
    return new RegionalClerkRankEditorActionListener(activity);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return RegionalClerkSingleRankListActivtiy.handleEditorAction(activity, view, actionId, event);
  }
}
