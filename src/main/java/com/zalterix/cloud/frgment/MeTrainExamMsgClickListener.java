package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onTrainExamMsgClick for the fragment given at creation.
 */
final class MeTrainExamMsgClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeTrainExamMsgClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeTrainExamMsgClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onTrainExamMsgClick(this.fragment, view);
  }
}
