package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.selectPic; instances come only
 * from create.
 */
final class PersonalInfoSecondClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoSecondClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.selectPic(view);
  }
}
