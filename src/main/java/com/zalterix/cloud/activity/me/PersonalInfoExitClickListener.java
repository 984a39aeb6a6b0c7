package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that forwards the clicked view to PersonalInfoActivity.onExitClick for
 * that activity.
 */
final class PersonalInfoExitClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoExitClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoExitClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onExitClick(view);
  }
}
