/*
 * Click listener that passes each click and its view to the static SalaryDataFragment.onMoreClick,
 * using the fragment given to create.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class SalaryDataClickListener implements View.OnClickListener {
  private final SalaryDataFragment fragment;

  private SalaryDataClickListener(SalaryDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SalaryDataFragment fragment) {
    return new SalaryDataClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SalaryDataFragment.onMoreClick(fragment, view);
  }
}
