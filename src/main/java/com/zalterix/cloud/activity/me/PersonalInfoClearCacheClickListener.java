package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.onClearCacheClick; instances come
 * only from create.
 */
final class PersonalInfoClearCacheClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoClearCacheClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoClearCacheClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClearCacheClick(view);
  }
}
