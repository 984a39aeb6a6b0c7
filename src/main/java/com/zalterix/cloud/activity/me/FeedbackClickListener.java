package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that passes every click, with its view, to FeedbackActivity.onClick.
 */
final class FeedbackClickListener implements View.OnClickListener {
  private final FeedbackActivity activity;

  private FeedbackClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackActivity activity) {
    return new FeedbackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
