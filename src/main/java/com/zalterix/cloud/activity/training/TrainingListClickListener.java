package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes clicks from any view it is attached to; the activity tells them apart by view.
 */
final class TrainingListClickListener implements View.OnClickListener {

    private final TrainingListActivity activity;

    private TrainingListClickListener(TrainingListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TrainingListActivity activity) {
        return new TrainingListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        TrainingListActivity.onRetry(activity, v);
    }
}
