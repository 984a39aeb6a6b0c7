package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry clicks go to InspectionFragment.loadData along with the fragment passed to create.
 */
final class InspectionRetryClickListener implements View.OnClickListener {
  private final InspectionFragment fragment;

  private InspectionRetryClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionFragment fragment) {
    return new InspectionRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.loadData();
  }
}
