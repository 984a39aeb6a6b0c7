package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onFeedbackClick for the fragment given at creation.
 */
final class MeFeedbackClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeFeedbackClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeFeedbackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onFeedbackClick(this.fragment, view);
  }
}
