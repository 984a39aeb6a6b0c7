package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.onFeedbackClick; instances come
 * only from create.
 */
final class PersonalInfoFeedbackClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoFeedbackClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoFeedbackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFeedbackClick(view);
  }
}
