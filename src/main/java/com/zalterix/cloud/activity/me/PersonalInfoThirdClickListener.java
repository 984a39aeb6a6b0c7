package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.choseLocation; instances come
 * only from create.
 */
final class PersonalInfoThirdClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoThirdClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoThirdClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.choseLocation(view);
  }
}
