package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the state view: requests the store data again.
 */
final class StoreClickListener implements View.OnClickListener {
  private final StoreFragment fragment;

  private StoreClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreFragment fragment) {
    return new StoreClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.requestStoreData();
  }
}
