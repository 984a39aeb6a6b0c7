package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * The itemId is fixed at creation, so rows with different ids need separate instances.
 */
final class SaleItemClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private final long itemId;

  private SaleItemClickListener(SaleFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(SaleFragment fragment, long itemId) {
    return new SaleItemClickListener(fragment, itemId);
  }

  @Override
  public void onClick(View v) {
    fragment.handleItemClick(itemId, v);
  }
}
