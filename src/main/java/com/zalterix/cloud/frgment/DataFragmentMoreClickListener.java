package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to DataFragment.onMoreClick with the fragment it was created for.
 */
final class DataFragmentMoreClickListener implements View.OnClickListener {
  private final DataFragment fragment;

  private DataFragmentMoreClickListener(DataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DataFragment fragment) {
    return new DataFragmentMoreClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    DataFragment.onMoreClick(this.fragment, view);
  }
}
