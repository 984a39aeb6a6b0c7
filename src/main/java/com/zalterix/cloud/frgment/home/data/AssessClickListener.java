package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Forwards every click to AssessFragment.loadData with the fragment given to create.
 */
final class AssessClickListener implements View.OnClickListener {
  private final AssessFragment fragment;

  private AssessClickListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AssessFragment fragment) {
    return new AssessClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.loadData();
  }
}
