/*
 * Swipe-to-refresh handler that reruns the stored InspectionDataFragment's lazyLoad on each pull.
 * It is obtained only through create, because the constructor is private.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class InspectionDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final InspectionDataFragment fragment;

  private InspectionDataRefreshListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(InspectionDataFragment fragment) {
    return new InspectionDataRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.lazyLoad();
  }
}
