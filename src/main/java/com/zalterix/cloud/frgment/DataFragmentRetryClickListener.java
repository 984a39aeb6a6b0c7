package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to DataFragment.onRetryClick with the fragment it was created for.
 */
final class DataFragmentRetryClickListener implements View.OnClickListener {
  private final DataFragment fragment;

  private DataFragmentRetryClickListener(DataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DataFragment fragment) {
    return new DataFragmentRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    DataFragment.onRetryClick(this.fragment, view);
  }
}
