package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to JobFragment.onFirstClick for the fragment given at creation.
 */
final class JobFirstClickListener implements View.OnClickListener {
  private final JobFragment fragment;

  private JobFirstClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobFragment fragment) {
    return new JobFirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobFragment.onFirstClick(this.fragment, view);
  }
}
