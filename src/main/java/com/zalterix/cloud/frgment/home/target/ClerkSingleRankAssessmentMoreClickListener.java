package com.zalterix.cloud.frgment.home.target;

import android.view.View;

/**
 * Sends clicks to the fragment's openAssRankList and keeps only a reference to the
 * fragment.
 */
final class ClerkSingleRankAssessmentMoreClickListener implements View.OnClickListener {
  private final ClerkSingleRankFragment fragment;

  private ClerkSingleRankAssessmentMoreClickListener(ClerkSingleRankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkSingleRankFragment fragment) {
    return new ClerkSingleRankAssessmentMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openAssRankList(view);
  }
}
