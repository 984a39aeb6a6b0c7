package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to DataFragment.onFirstClick with the fragment it was created for.
 */
final class DataFragmentFirstClickListener implements View.OnClickListener {
  private final DataFragment fragment;

  private DataFragmentFirstClickListener(DataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DataFragment fragment) {
    return new DataFragmentFirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    DataFragment.onFirstClick(this.fragment, view);
  }
}
