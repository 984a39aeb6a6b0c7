package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onOneMoreClick for the fragment given at creation.
 */
final class JobOneMoreClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobOneMoreClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobOneMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onOneMoreClick(this.fragment, view);
  }
}
