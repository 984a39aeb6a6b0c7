package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Forwards every click to InspectionFragment.showMonthDialog together with the fragment passed to
 * create.
 */
final class InspectionClickListener implements View.OnClickListener {
  private final InspectionFragment fragment;

  private InspectionClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionFragment fragment) {
    return new InspectionClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.showMonthDialog();
  }
}
