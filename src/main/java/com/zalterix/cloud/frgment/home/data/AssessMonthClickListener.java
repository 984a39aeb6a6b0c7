/*
 * Routes a view click to AssessFragment.handleMonthClick with the clicked view; outside code can
 * only build one through create, because the constructor is private.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the month picker.
 */
final class AssessMonthClickListener implements View.OnClickListener {
  private final AssessFragment fragment;

  private AssessMonthClickListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AssessFragment fragment) {
    return new AssessMonthClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleMonthClick(v);
  }
}
