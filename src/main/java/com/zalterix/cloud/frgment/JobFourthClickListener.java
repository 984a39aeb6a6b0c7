package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onFourthClick for the fragment given at creation.
 */
final class JobFourthClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobFourthClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobFourthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onFourthClick(this.fragment, view);
  }
}
