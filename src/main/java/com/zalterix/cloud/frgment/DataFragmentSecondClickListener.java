package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to DataFragment.onSecondClick with the fragment it was created for.
 */
final class DataFragmentSecondClickListener implements View.OnClickListener {
  private final DataFragment fragment;

  private DataFragmentSecondClickListener(DataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DataFragment fragment) {
    return new DataFragmentSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    DataFragment.onSecondClick(this.fragment, view);
  }
}
