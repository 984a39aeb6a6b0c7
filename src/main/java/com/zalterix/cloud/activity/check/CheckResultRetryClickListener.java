package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Retry listener of the state view; passes the view to retryStatistics on the bound CheckResultActivity.
 */
final class CheckResultRetryClickListener implements View.OnClickListener {
    private final CheckResultActivity activity;

    private CheckResultRetryClickListener(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    public static View.OnClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultRetryClickListener(checkResultActivity);
    }

    @Override
    public void onClick(View view) {
        CheckResultActivity.retryStatistics(this.activity, view);
    }
}
