package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Plain click listener; passes the view to retryStatistics on the bound CheckResultActivity.
 */
final class CheckResultClickListener implements View.OnClickListener {
    private final CheckResultActivity arg$1;

    private CheckResultClickListener(CheckResultActivity checkResultActivity) {
        this.arg$1 = checkResultActivity;
    }

    public static View.OnClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultClickListener(checkResultActivity);
    }

    @Override
    public void onClick(View view) {
        CheckResultActivity.retryStatistics(this.arg$1, view);
    }
}
