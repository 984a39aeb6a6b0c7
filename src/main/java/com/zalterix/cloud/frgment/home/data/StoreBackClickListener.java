/*
 * Routes a view click to StoreFragment.handleBackClick; it stores nothing but the fragment, so the
 * handler receives only the clicked view.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back button: returns one level up.
 */
final class StoreBackClickListener implements View.OnClickListener {
  private final StoreFragment fragment;

  private StoreBackClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreFragment fragment) {
    return new StoreBackClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleBackClick(v);
  }
}
