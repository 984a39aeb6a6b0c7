/*
 * Adapts View clicks to EditComplaintsActivity: create captures the activity, and each onClick
 * forwards it with the clicked view to the static onComplaintsClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class EditComplaintsClickListener implements View.OnClickListener {
  private final EditComplaintsActivity activity;

  private EditComplaintsClickListener(EditComplaintsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditComplaintsActivity activity) {
    return new EditComplaintsClickListener(activity);
  }

  @Override public void onClick(View view) {
    EditComplaintsActivity.onComplaintsClick(activity, view);
  }
}
