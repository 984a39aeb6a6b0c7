package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onFourMoreClick for the fragment given at creation.
 */
final class JobFourMoreClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobFourMoreClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobFourMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onFourMoreClick(this.fragment, view);
  }
}
