/*
 * Routes every click on the views it is set on to the static StoreDataFragment.onViewClick,
 * passing the fragment from create and the clicked view.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class StoreViewClickListener implements View.OnClickListener {
  private final StoreDataFragment fragment;

  private StoreViewClickListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreDataFragment fragment) {
    return new StoreViewClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    StoreDataFragment.onViewClick(fragment, v);
  }
}
