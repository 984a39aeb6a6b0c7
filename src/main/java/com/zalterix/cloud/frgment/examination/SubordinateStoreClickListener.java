/*
 * Opens the subordinate result list with type 2, the value tied to the store manager detail link;
 * the clerk link opens the same screen with type 1.
 */
package com.zalterix.cloud.frgment.examination;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.examination.ClerkOrManagerResultListActivity;

final class SubordinateStoreClickListener implements View.OnClickListener {
  private final SubordinateResultFragment fragment;

  private SubordinateStoreClickListener(SubordinateResultFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SubordinateResultFragment fragment) {
    return new SubordinateStoreClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putInt("Extras.Type", 2);
    fragment.openActivityWithBundle(ClerkOrManagerResultListActivity.class, bundle);
  }
}
