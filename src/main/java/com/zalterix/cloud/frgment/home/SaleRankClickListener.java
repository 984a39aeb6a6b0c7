/*
 * Click listener bound to one SaleRankFragment that calls its lazyLoad on every click. It is built
 * only by the static create, because the constructor is private.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Retry on the state view: loads the ranking again.
 */
final class SaleRankClickListener implements View.OnClickListener {
  private final SaleRankFragment fragment;

  private SaleRankClickListener(SaleRankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleRankFragment fragment) {
    return new SaleRankClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.lazyLoad();
  }
}
