package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that forwards the clicked view to PersonalInfoActivity.onClick for
 * that activity.
 */
final class PersonalInfoClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
