/*
 * Passes each click, with the clicked View, to SalaryFragment.handleClick; the View argument lets
 * one shared instance serve several views.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class SalaryClickListener implements View.OnClickListener {
  private final SalaryFragment fragment;

  private SalaryClickListener(SalaryFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SalaryFragment fragment) {
    return new SalaryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleClick(v);
  }
}
