/*
 * Click listener that hands every click to the static
 * RegionalClerkSingleRankListActivtiy.handleClick, together with the activity it was created for,
 * so the handling logic stays in that activity.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.view.View;

final class RegionalClerkRankClickListener implements View.OnClickListener{
  private final RegionalClerkSingleRankListActivtiy activity;

  private RegionalClerkRankClickListener(RegionalClerkSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegionalClerkSingleRankListActivtiy activity) {
    return new RegionalClerkRankClickListener(activity);
  }

  @Override public void onClick(View view) {
    RegionalClerkSingleRankListActivtiy.handleClick(activity, view);
  }
}
