/*
 * Click listener that calls requestStoreData on the stored StoreDataFragment for each click. The
 * clicked view is not used.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class StoreDataClickListener implements View.OnClickListener {
  private final StoreDataFragment fragment;

  private StoreDataClickListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreDataFragment fragment) {
    return new StoreDataClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.requestStoreData();
  }
}
