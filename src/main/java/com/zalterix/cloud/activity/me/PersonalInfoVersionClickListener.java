package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.onVersionClick; instances come only
 * from create.
 */
final class PersonalInfoVersionClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoVersionClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoVersionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onVersionClick(view);
  }
}
