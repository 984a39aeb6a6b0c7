/*
 * Wraps an AssessDataFragment as a click listener so that every view click reaches the static
 * AssessDataFragment.onViewClick with the fragment and the clicked view.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AssessClickListener implements View.OnClickListener {
  private final AssessDataFragment fragment;

  private AssessClickListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AssessDataFragment fragment) {
    return new AssessClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    AssessDataFragment.onViewClick(fragment, v);
  }
}
