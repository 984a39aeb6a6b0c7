package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onFiveMoreClick for the fragment given at creation.
 */
final class JobFiveMoreClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobFiveMoreClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobFiveMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onFiveMoreClick(this.fragment, view);
  }
}
