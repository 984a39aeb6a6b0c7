/*
 * Adapts a RegionalSelectActivity to View.OnClickListener: create binds the activity, and each
 * click is handed, with that activity and the clicked view, to the activity's static handleClick.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class RegionalSelectClickListener2 implements View.OnClickListener{

  private final RegionalSelectActivity activity;

  private RegionalSelectClickListener2(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectClickListener2(activity);
  }

  @Override
  public void onClick(View view){
    RegionalSelectActivity.handleClick(activity, view);
  }
}
