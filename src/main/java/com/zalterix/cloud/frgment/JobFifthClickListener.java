package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onFifthClick for the fragment given at creation.
 */
final class JobFifthClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobFifthClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobFifthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onFifthClick(this.fragment, view);
  }
}
