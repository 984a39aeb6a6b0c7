package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener bound to one ChooseShcedulingTypeActivtiy. Each click is forwarded, with its
 * view, to onModeViewClick.
 */
final class ChooseTypeClickListener implements View.OnClickListener {
  private final ChooseShcedulingTypeActivtiy activity;

  private ChooseTypeClickListener(ChooseShcedulingTypeActivtiy activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseShcedulingTypeActivtiy activity)
  {
    return new ChooseTypeClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
    ChooseShcedulingTypeActivtiy.onModeViewClick(this.activity, view);
  }
}
