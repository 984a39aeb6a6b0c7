package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back clicks go to InspectionFragment.goBack along with the fragment passed to create.
 */
final class InspectionBackClickListener implements View.OnClickListener {
  private final InspectionFragment fragment;

  private InspectionBackClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionFragment fragment) {
    return new InspectionBackClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.goBack();
  }
}
