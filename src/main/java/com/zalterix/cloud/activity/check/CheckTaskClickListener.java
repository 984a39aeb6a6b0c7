package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Passes every plain view click to CheckTaskActivity.retryLoad on the activity given to create.
 */
final class CheckTaskClickListener implements View.OnClickListener {

    private final CheckTaskActivity activity;

    private CheckTaskClickListener(CheckTaskActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CheckTaskActivity activity) {
        return new CheckTaskClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        CheckTaskActivity.retryLoad(activity, view);
    }
}
