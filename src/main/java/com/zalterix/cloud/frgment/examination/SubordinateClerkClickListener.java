/*
 * Opens the subordinate result list with type 1, the value tied to the clerk detail link; the
 * store manager link opens the same screen with type 2.
 */
package com.zalterix.cloud.frgment.examination;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.examination.ClerkOrManagerResultListActivity;

final class SubordinateClerkClickListener implements View.OnClickListener {
  private final SubordinateResultFragment fragment;

  private SubordinateClerkClickListener(SubordinateResultFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SubordinateResultFragment fragment) {
    return new SubordinateClerkClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putInt("Extras.Type", 1);
    fragment.openActivityWithBundle(ClerkOrManagerResultListActivity.class, bundle);
  }
}
