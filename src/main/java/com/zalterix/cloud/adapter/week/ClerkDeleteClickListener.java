/*
 * Forwards a delete tap on a ClerkWeekAdapter row to the adapter's listener as that row's bound
 * position, and does nothing when no listener is set.
 */
package com.zalterix.cloud.adapter.week;

import android.view.View;

final class ClerkDeleteClickListener implements View.OnClickListener {
  private final ClerkWeekAdapter adapter;
  private final int position;

  private ClerkDeleteClickListener(ClerkWeekAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onDeleteClick(position);
    }
  }

  public static View.OnClickListener create(ClerkWeekAdapter adapter, int position) {
    return new ClerkDeleteClickListener(adapter, position);
  }
}
