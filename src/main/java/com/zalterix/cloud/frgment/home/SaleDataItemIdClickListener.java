package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * The item id is fixed when the listener is built, so each view needs its own instance.
 */
final class SaleDataItemIdClickListener implements View.OnClickListener {

  private final SaleDataFragment fragment;

  private final long itemId;

  private SaleDataItemIdClickListener(SaleDataFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(SaleDataFragment fragment, long itemId) {
    return new SaleDataItemIdClickListener(fragment, itemId);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onBackClick(fragment, itemId, view);
  }
}
