package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onSecondClick for the fragment given at creation.
 */
final class JobSecondClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobSecondClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onSecondClick(this.fragment, view);
  }
}
