/*
 * Restarts attendance loading on a swipe-to-refresh by calling the fragment's lazyLoad directly,
 * rather than a static AttendanceDataFragment handler as the other attendance listeners do.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class AttendanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AttendanceDataFragment fragment;

  private AttendanceRefreshListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AttendanceDataFragment fragment) {
    return new AttendanceRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.lazyLoad();
  }
}
