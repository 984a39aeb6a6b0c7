/*
 * Re-runs the fragment's first statistics request when the state view's retry is tapped, through
 * the same lazyLoad entry that the first visible load uses.
 */
package com.zalterix.cloud.frgment.examination;

import android.view.View;

final class SubordinateRetryListener implements View.OnClickListener {
  private final SubordinateResultFragment fragment;

  private SubordinateRetryListener(SubordinateResultFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SubordinateResultFragment fragment) {
    return new SubordinateRetryListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.lazyLoad( );
  }
}
