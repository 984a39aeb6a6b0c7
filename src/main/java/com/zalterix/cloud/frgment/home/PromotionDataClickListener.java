/*
 * Click listener that sends every click and its view to the static
 * PromotionDataFragment.onCareerClick for the fragment supplied to create.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class PromotionDataClickListener implements View.OnClickListener {
  private final PromotionDataFragment fragment;

  private PromotionDataClickListener(PromotionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PromotionDataFragment fragment) {
    return new PromotionDataClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    PromotionDataFragment.onCareerClick(fragment, view);
  }
}
