package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onTwoMoreClick for the fragment given at creation.
 */
final class JobTwoMoreClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobTwoMoreClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobTwoMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onTwoMoreClick(this.fragment, view);
  }
}
