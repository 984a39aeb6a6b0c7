package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onThirdClick for the fragment given at creation.
 */
final class JobThirdClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobThirdClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onThirdClick(this.fragment, view);
  }
}
