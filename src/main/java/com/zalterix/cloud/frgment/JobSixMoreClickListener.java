package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onSixMoreClick for the fragment given at creation.
 */
final class JobSixMoreClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobSixMoreClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobSixMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onSixMoreClick(this.fragment, view);
  }
}
