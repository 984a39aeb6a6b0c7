/*
 * Sends every click, with the clicked View, to PromotionFragment.handleClick; because the View is
 * passed, one instance can be shared by several views and still identify the source.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class PromotionClickListener implements View.OnClickListener {
  private final PromotionFragment fragment;

  private PromotionClickListener(PromotionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PromotionFragment fragment) {
    return new PromotionClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleClick(v);
  }
}
