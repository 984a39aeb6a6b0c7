package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls AssessFragment.handleFilterClick with the clicked view, and nothing is filtered
 * here.
 */
final class AssessFilterClickListener implements View.OnClickListener {
  private final AssessFragment fragment;

  private AssessFilterClickListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AssessFragment fragment) {
    return new AssessFilterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleFilterClick(v);
  }
}
