/*
 * Adapts View clicks to AddComplaintsActivity: create wraps the activity, and each onClick
 * forwards it with the clicked view to the static onAddClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class AddComplaintsClickListener implements View.OnClickListener {
  private final AddComplaintsActivity activity;

  private AddComplaintsClickListener(AddComplaintsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AddComplaintsActivity activity) {
    return new AddComplaintsClickListener(activity);
  }

  @Override public void onClick(View view) {
    AddComplaintsActivity.onAddClick(activity, view);
  }
}
