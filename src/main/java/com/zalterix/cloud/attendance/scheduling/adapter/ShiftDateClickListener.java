/*
 * Handles clicks on the delete button of ShiftDateAdapter rows. It stores the position given at
 * bind time and passes it to the adapter's deleteListener, skipping the call when that listener is
 * null.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class ShiftDateClickListener implements View.OnClickListener {
  private final ShiftDateAdapter owner;
  private final int position;

  private ShiftDateClickListener(ShiftDateAdapter owner, int p) {
    this.owner = owner;
    this.position = p;
  }

  public static View.OnClickListener create(ShiftDateAdapter owner, int p) {
    return new ShiftDateClickListener(owner, p);
  }

  @Override public void onClick(View view) {
      if (owner.deleteListener != null) {
          owner.deleteListener.onDelete(position);
      }
  }
}
