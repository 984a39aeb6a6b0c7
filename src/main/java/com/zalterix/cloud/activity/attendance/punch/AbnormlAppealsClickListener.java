package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Passes every click, with the activity captured at creation, to
 * AbnormlAppealsActivtiy.chooseApprover. Instances come only from create.
 */
final class AbnormlAppealsClickListener implements View.OnClickListener {
  private final AbnormlAppealsActivtiy activity;

  private AbnormlAppealsClickListener(AbnormlAppealsActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AbnormlAppealsActivtiy activity) {
    return new AbnormlAppealsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AbnormlAppealsActivtiy.chooseApprover(activity, view);
  }
}
