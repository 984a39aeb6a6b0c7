package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls StoreFragment.handleFilterClick with the clicked view, and nothing is filtered
 * here.
 */
final class StoreFilterClickListener implements View.OnClickListener {
  private final StoreFragment fragment;

  private StoreFilterClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreFragment fragment) {
    return new StoreFilterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleFilterClick(v);
  }
}
